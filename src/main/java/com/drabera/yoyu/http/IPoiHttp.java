/*
 * Declares city-location and trip-route lookups. Most go to /poi/api.go, and the longitude
 * argument is sent under the query key spelled longtitude. getCityDetailInfo instead posts to the
 * shared /base/api.go multiAction endpoint.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.CityListModel;
import com.drabera.yoyu.http.response.CityModel;
import com.drabera.yoyu.http.response.PoiModel;
import com.drabera.yoyu.http.response.RouteModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Nothing is sent until the returned Call is executed or enqueued.
 */
public interface IPoiHttp {
    /**
     * 获取经纬度周围城市信息
     */
    @GET("/poi/api.go?action=getVcityInfo")
    Call<CityBaseModel> getCityInfo(@Query("latitude") double latitude, @Query("longtitude") double longitude);

    /**
     * 根据经纬度获取城市信息
     */
    @GET("/poi/api.go?action=location")
    Call<CityBaseModel> getLocation(@Query("vcityId") long vcityId, @Query("latitude") double latitude, @Query("longtitude") double longitude);

    /**
     * 获取城市列表
     */
    @GET("/poi/api.go?action=getVcityInfoList")
    Call<CityListModel> getCityList();

    /**
     * Posts one form field named field to the same multiAction endpoint as
     * ISearchHttp.getSearchAll. The caller packs the whole request into that string, and only the
     * declared CityModel type sets how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("/base/api.go?action=multiAction")
    Call<CityModel> getCityDetailInfo(@Field("field") String field);

    /**
     * 获取行程信息
     */
    @GET("/poi/api.go?action=getDayOfRoute")
    Call<RouteModel> getRouteInfo(@Query("routeId") long routeId, @Query("dayNum") int dayNum);


    /**
     * 获取POI详细信息
     */
    @GET("/poi/api.go?action=getDayOfRoutePoiInfo")
    Call<PoiModel> getPoiInfo(@Query("poiId") long poiId);
}
