package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.SearchFreeModel;
import com.drabera.yoyu.http.response.SearchHotelModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.http.response.SearchSuggestModel;
import com.drabera.yoyu.http.response.SearchSuggestModelNew;
import com.drabera.yoyu.http.response.SearchUserModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索模块相关api
 *
 */

public interface ISearch {
    /**
     * 内容搜索接口
     *
     * @param searchText 搜索的文本
     * @return SearchModel
     */
    @GET("/search/api.go?action=contentSearch")
    Call<SearchModel> search(@Query("searchText") String searchText,
                             @Query("start") int start,
                             @Query("end") int end);

    /**
     * 用户搜索接口
     *
     * @param searchText 搜索的文本
     * @return SearchUserModel
     */
    @GET("/search/api.go?action=userSearch")
    Call<SearchUserModel> searchUser(@Query("searchText") String searchText,
                                     @Query("start") int start,
                                     @Query("end") int end);

    /**
     * 自由产品全文搜索接口
     *
     * @param prodReqVo 搜索的条件
     * @return SearchFreeModel
     */
    @GET("/search/api.go?action=freeProdSearch")
    Call<SearchFreeModel> searchFree(@Query("prodReqVo") String prodReqVo);


    /**
     * 酒店全文搜索接口
     *
     * @param hotelReqVo 搜索条件
     * @return SearchHotelModel
     */
    @GET("/search/api.go?action=hotelSearch")
    Call<SearchHotelModel> searchHotel(@Query("hotelReqVo") String hotelReqVo);

    /**
     * 搜索补全接口--老
     *
     * @param type       搜索类型
     * @param searchText 需要搜索的Text
     * @param start      用于分页，该次请求返回的搜索结果的开始索引
     * @param end        同上，该次请求返回的搜索结果的结束索引
     * @return SearchSuggestModel
     */
    @GET("/search/api.go?action=suggestSearch")
    Call<SearchSuggestModel> searchSuggest(@Query("type") int type,
                                           @Query("searchText") String searchText,
                                           @Query("start") int start,
                                           @Query("end") int end);

    /**
     * 搜索补全接口--新
     *
     * @param type       搜索类型
     * @param searchText 需要搜索的Text
     * @param start      用于分页，该次请求返回的搜索结果的开始索引
     * @param end        同上，该次请求返回的搜索结果的结束索引
     * @return SearchSuggestModelNew
     */
    @GET("/search/api.go?action=suggestSearchNew")
    Call<SearchSuggestModelNew> searchSuggestNew(@Query("type") int type,
                                           @Query("searchText") String searchText,
                                           @Query("start") int start,
                                           @Query("end") int end);
}
