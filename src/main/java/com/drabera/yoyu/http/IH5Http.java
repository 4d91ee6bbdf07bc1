/*
 * Retrofit service that fetches H5 pages as raw strings. Most paths hold a {debug} segment filled
 * from the first argument, so h5Url("uyu") requests /h5/uyu/index.html. The other paths are fixed
 * and only have query values appended.
 */
package com.drabera.yoyu.http;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IH5Http {

    /**
     * fromType=share is fixed in the path; type and contentId are appended after it.
     */
    @GET("/views/share/articalDetail.html?fromType=share")
    Call<String> h5ArticalDetail(@Query("type") int type, @Query("contentId") long contentId);

    @GET("/h5/{debug}/postDetail.html")
    Call<String> h5UrlArticleDetail(@Path("debug") String url, @Query("type") int type, @Query("contentId") String contentId);

    @GET("/h5/{debug}/jingdian.html")
    Call<String> h5UrlPoiDetail(@Path("debug") String url, @Query("type") int type, @Query("contentId") long cityId);

    @GET("/h5/{debug}/rankDetail.html")
    Call<String> h5BillboardDetail(@Path("debug") String debug, @Query("type") int type, @Query("contentId") long contentId);

    @GET("/h5/{debug}/specialDetail.html")
    Call<String> h5UrlSpecialDetail(@Path("debug") String url, @Query("type") int type, @Query("stId") long stId);

    @GET("/h5/{debug}/cityDetail.html")
    Call<String> h5UrlCityDetail(@Path("debug") String url, @Query("type") int type, @Query("contentId") long cityId);

    @GET("/h5/{debug}/tagDetail.html")
    Call<String> h5UrlTagDetail(@Path("debug") String url, @Query("type") int type, @Query("tagId") long tagId);

    @GET("/h5/{debug}/collection.html")
    Call<String> h5UrlCollection(@Path("debug") String url);

    @GET("/h5/{debug}/order_list.html")
    Call<String> h5UrlOrderList(@Path("debug") String url, @Query("token") String token);

    @GET("/h5/{debug}/pre_ticket_extrance.html")
    Call<String> h5UrlPlaneTicket(@Path("debug") String url);

    @GET("/h5/{debug}/hotel_detail.html")
    Call<String> h5UrlHotel(@Path("debug") String url, @Query("id") long id);

    /**
     * This overload takes no arguments: the uyu segment and type=JD are fixed, unlike the other
     * h5UrlHotel, which takes the segment and an id.
     */
    @GET("/h5/uyu/search.html?type=JD")
    Call<String> h5UrlHotel();

    @GET("/h5/{debug}/product_detail_not_rest.html")
    Call<String> h5UrlFree(@Path("debug") String url, @Query("productId") long id);

    /**
     * linkUrl is sent as an encoded query value after the fixed fromType=share.
     */
    @GET("/h5/{debug}/views/share/linkframe.html?fromType=share")
    Call<String> h5CommodityShare(@Path("debug") String url, @Query("type") int type, @Query("contentId") long id, @Query("linkUrl") String linkUrl);

    @GET("/h5/{debug}/rules.html")
    Call<String> h5UrlRules(@Path("debug") String url);

    @GET("/h5/{debug}/uyurules.html")
    Call<String> h5UrlUyurules(@Path("debug") String url);

    @GET("/h5/{debug}/index.html")
    Call<String> h5Url(@Path("debug") String url);
}
