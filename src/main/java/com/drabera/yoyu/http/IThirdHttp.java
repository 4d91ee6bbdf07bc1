package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.ThirdWeiboModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 三方登录http
 */

public interface IThirdHttp {
    /**
     * 第三方微博相关Api
     */
    @GET("https://api.weibo.com/2/users/show.json")
    @Headers({"Accept-Encoding: "})
    Call<ThirdWeiboModel> getWeiboUserInfo(@Query("access_token") String accessToken, @Query("uid") String uid);

}
