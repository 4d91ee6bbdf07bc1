/*
 * Retrofit service for the discover screens: the home feed, radar content lists, billboard lists
 * and details, and the search filter page. Each method only builds a Call, which still has to be
 * executed or enqueued.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.BillboardDetailModel;
import com.drabera.yoyu.http.response.BillboardListModel;
import com.drabera.yoyu.http.response.DiscoverHomeModel;
import com.drabera.yoyu.http.response.SearchFilterModel;
import com.drabera.yoyu.http.response.SpecialRadarModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * In getDiscoverHome and getSpeciaReaderList, the parameters named pageSize and createTime fill
 * the start and end query values. getDiscoverHome also sends pageLayoutId as path and cityCode as
 * cityId.
 */
public interface IDiscoverHttp {

    /**
     * 首页发现返回
     *
     * @param pageLayoutId
     * @param cityCode
     * @param pageSize
     * @param createTime
     * @return
     */
    @GET("/community/api.go?action=homePage")
    Call<DiscoverHomeModel> getDiscoverHome(@Query("path") String pageLayoutId,
                                            @Query("cityId") long cityCode,
                                            @Query("start") int pageSize,
                                            @Query("end") int createTime);

    /**
     * 获取专辑列表
     *
     * @param path
     * @param departCity
     * @param pageSize
     * @param createTime
     * @param priceOrderBy 价格排序
     * @param startCity    出发城市
     * @return
     */
    @GET("/community/api.go?action=queryOTARadarContentList")
    Call<SpecialRadarModel> getSpeciaReaderList(@Query("path") String path,
                                                @Query("departCity") long departCity,
                                                @Query("start") int pageSize,
                                                @Query("end") int createTime,
                                                @Query("priceOrderBy") String priceOrderBy,
                                                @Query("startCity") long startCity);
    /**
     * Every value here is a String, so Retrofit drops a null one from the URL instead of sending a
     * number.
     */
    @GET("/community/api.go?action=queryBillboardList")
    Call<BillboardListModel> getBillboardList(@Query("pageLayoutId") String pageLayoutId,
                                              @Query("cityCode") String cityCode,
                                              @Query("createTime") String createTime);


    /**
     * Takes no arguments and fetches the filter options for the search page.
     */
    @GET("/community/api.go?action=queryOTASearchPage")
    Call<SearchFilterModel> getSearchFilter();

    /**
     * 获取榜单详情
     *
     * @param billboardId
     * @return
     */
    @GET("/community/api.go?action=queryBillboardDetail")
    Call<BillboardDetailModel> getBillboardDetail(@Query("billboardId") long billboardId);
}
