package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.PlayHomeModel;
import com.drabera.yoyu.http.response.PlayThemeDetailModel;
import com.drabera.yoyu.http.response.PlayThemeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 玩法Http
 */
public interface IPlayHttp {
    /**
     * 玩法首页
     */
    @GET("/community/api.go?action=pageLayout&pageCode=app_wanfa")
    Call<PlayHomeModel> playHome(@Query("start") int start, @Query("end") int end);

    /**
     * 玩法首页-后面几个板块
     */
    @GET("/community/api.go?action=watefull")
    Call<PlayHomeModel> playHomeNext(@Query("pageLayoutId") int pageLayoutId, @Query("start") int start, @Query("end") int end);


    /**
     * 玩法-主题策划专辑
     */
    @GET("/community/api.go?action=tagCollection")
    Call<PlayThemeModel> playTheme(@Query("token") String token, @Query("tagId") long tagId, @Query("start") int start, @Query("end") int end);

    /**
     * 玩法-主题策划专辑详情
     */
    @GET("/community/api.go?action=specialTopic")
    Call<PlayThemeDetailModel> playThemeDetail(@Query("stId") long stId, @Query("token") String token);


}
