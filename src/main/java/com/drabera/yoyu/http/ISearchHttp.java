/*
 * Declares the search endpoints. Most live under /search/api.go, with getLabelFeeds under
 * /community and getSearchAll and loadBlock under /base. Two request styles appear. One is a
 * single serialized request object passed as one query value (contentReqVo, prodReqVo,
 * hotelReqVo), which the caller builds and Retrofit URL-encodes by default. The other is a plain
 * searchText with a start/end range. The query key comes from the annotation, not the Java
 * parameter name: searchHotel takes a parameter called contentReqVo but sends it as hotelReqVo.
 * Some endpoints share a result type: search and searchSource both parse SearchModel, and
 * attentionSearch and collectSearch both parse AttentionSearchModel.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.AttentionSearchModel;
import com.drabera.yoyu.http.response.BlockModel;
import com.drabera.yoyu.http.response.ContentSearchModel;
import com.drabera.yoyu.http.response.MultySearchModel;
import com.drabera.yoyu.http.response.SearchFreeModel;
import com.drabera.yoyu.http.response.SearchHotelModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.http.response.SearchSuggestModel;
import com.drabera.yoyu.http.response.SearchSuggestModelNew;
import com.drabera.yoyu.http.response.SearchUserModel;
import com.drabera.yoyu.http.response.SourceSearchModel;
import com.drabera.yoyu.http.response.ThemeSearchModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 搜索相关
 */
public interface ISearchHttp {

    /**
     * 搜一下
     */
    @GET("/search/api.go?action=userSearch")
    Call<SearchUserModel> searchUser(@Query("searchText") String searchText, @Query("start") int start, @Query("end") int end);

    /**
     * Posts to the same multiAction endpoint and form key as IPoiHttp.getCityDetailInfo. The
     * caller encodes the whole combined query into the single field string, and only the declared
     * MultySearchModel type decides how the reply is parsed. The value travels in the form body,
     * not the URL. If field is null, Retrofit omits it and the body carries no parameters.
     */
    @FormUrlEncoded
    @POST("/base/api.go?action=multiAction")
    Call<MultySearchModel> getSearchAll(@Field("field") String field);

    /**
     * 内容搜索
     */
    @GET("/search/api.go?action=contentSearchV2")
    Call<ContentSearchModel> contentSearch(@Query("contentReqVo") String contentReqVo);

    /**
     * 获取话题内容
     */
    @GET("/community/api.go?action=getLabelContents")
    Call<ContentSearchModel> getLabelFeeds(@Query("contentReqVo") String contentReqVo, @Query("isClear") boolean isClear);

    /**
     * 单项精确搜索 返回display
     */
    @GET("/search/api.go?action=contentSearch")
    Call<SearchModel> search(@Query("searchText") String searchText, @Query("start") int start, @Query("end") int end);

    /**
     * 返回display
     */
    @GET("/search/api.go?action=queryContentBySourceId")
    Call<SearchModel> searchSource(@Query("start") int start, @Query("end") int end);

    /**
     * 根据sourceId，type搜索
     *
     * @param contentReqVo
     */
    @GET("/search/api.go?action=contentSourceSearch")
    Call<SourceSearchModel> sourceSearch(@Query("contentReqVo") String contentReqVo);

    /**
     * 自由度产品搜索
     *
     * @param prodReqVo
     */
    @GET("/search/api.go?action=freeProdSearch")
    Call<SearchFreeModel> searchFree(@Query("prodReqVo") String prodReqVo);

    /**
     * 酒店搜索
     *
     * @param contentReqVo
     */
    @GET("/search/api.go?action=hotelSearch")
    Call<SearchHotelModel> searchHotel(@Query("hotelReqVo") String contentReqVo);

    /**
     * 关注信息搜索
     *
     * @param contentReqVo
     */
    @GET("/search/api.go?action=attentionSearch")
    Call<AttentionSearchModel> attentionSearch(@Query("contentReqVo") String contentReqVo);

    /**
     * 收藏信息搜索
     *
     * @param contentReqVo
     */
    @GET("/search/api.go?action=collectSearch")
    Call<AttentionSearchModel> collectSearch(@Query("contentReqVo") String contentReqVo);


    /**
     * 搜索suggest
     */
    @GET("/search/api.go?action=suggestSearch")
    Call<SearchSuggestModel> searchSuggest(@Query("type") int type, @Query("searchText") String searchText, @Query("start") int start, @Query("end") int end);

    /**
     * 搜索suggest
     */
    @GET("/search/api.go?action=suggestSearchNew")
    Call<SearchSuggestModelNew> searchSuggestNew(@Query("type") int type, @Query("searchText") String searchText, @Query("start") int start, @Query("end") int end);


    /**
     * 论细中-》订阅话题
     */
    @GET("/search/api.go?action=labelSearch")
    Call<ThemeSearchModel> subscribeSearch(@Query("searchText") String searchText, @Query("start") int start, @Query("end") int end);


    /**
     * 搜索Block
     */
    @GET("/base/api.go?action=block")
    Call<BlockModel> loadBlock(@Query("code") String code);

}
