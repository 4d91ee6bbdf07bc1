/*
 * Retrofit service for app-level calls: update check, start-up config, start page, payment
 * parameters, interest tags, followed sources, notification registration and error-log upload.
 * Each method only builds a Call, which still has to be executed or enqueued. The paths begin with
 * a slash, so Retrofit resolves them against the host of its base URL. Each fixed action value in
 * a path is kept, and @Query values are appended after it.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.response.AlipayPayModel;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CheckModel;
import com.drabera.yoyu.http.response.DeviceStartPageModel;
import com.drabera.yoyu.http.response.IsAttentionModel;
import com.drabera.yoyu.http.response.TagModel;
import com.drabera.yoyu.http.response.UpdateAppModel;
import com.drabera.yoyu.http.response.WxPayModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IAppHttp {

    /**
     * type=1 is fixed in the path, so this call takes no arguments.
     */
    @GET("/base/api.go?action=update&type=1")
    Call<UpdateAppModel> updateApp();

    /**
     * The version argument is appended to the fixed query: init(3) requests
     * /community/api.go?action=init&version=3.
     */
    @GET("/community/api.go?action=init")
    Call<AppInitModel> init(@Query("version") int version);

    /**
     * The resolution string is sent URL-encoded as the resolution query value.
     */
    @GET("/community/api.go?action=deviceStartPage")
    Call<DeviceStartPageModel> deviceStartPage(@Query("resolution") String resolution);

    /**
     * 获取支付宝支付信息
     *
     * @param orderNo
     * @param token
     * @return
     */
    @GET("/trading/api.go?action=getAlipayParams")
    Call<AlipayPayModel> getAliPay(@Query("orderNo") String orderNo, @Query("token") String token);

    /***
     * 获取微信支付信息
     *
     * @param orderNo
     * @param token
     * @return
     */
    @GET("/trading/api.go?action=weixinPay")
    Call<WxPayModel> getWxPay(@Query("orderNo") String orderNo, @Query("token") String token);

    @GET("/community/api.go?action=interestGuideLabel")
    Call<TagModel> getInterestGuideLabel();

    /**
     * 获得关注资源列表
     *
     * @param lastTime
     * @return
     */
    @GET("/community/api.go?action=getSourceFocusList")
    Call<AttentionModelHttp> getAttentionList(@Query("pgIdx") int lastTime);

    /**
     * 检验用户是否关注作者
     *
     * @param sourceId
     * @return
     */
    @GET("/community/api.go?action=sourceIsFocused")
    Call<IsAttentionModel> isAttention(@Query("sourceId") long sourceId);

    /***
     * 关注作者用户
     *
     * @param sourceId
     * @param sourceName
     * @return
     */
    @GET("/community/api.go?action=addSourceFocus")
    Call<BaseModel> attention(@Query("sourceId") long sourceId, @Query("sourceName") String sourceName);

    /***
     *  update 关注 用户
     *
     * @param sourceId
     * @param opType
     * @return
     */
    @GET("/community/api.go?action=updateSourceFocus")
    Call<BaseModel> updateAttention(@Query("sourceId") long sourceId, @Query("opType") int opType);

    /***
     * 上传错误信息
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/base/api.go?action=appErrorLog")
    Call<BaseModel> uploadCommentsImg(@Part MultipartBody.Part file);

    /**
     * Sends four query values to the updateNotification action; Retrofit leaves a null argument
     * out of the URL.
     */
    @GET("/base/api.go?action=updateNotification")
    Call<BaseModel> initGeTui(@Query("appId") String appId,
                              @Query("extUserId") String extUserId,
                              @Query("deviceTypeNo") String deviceTypeNo,
                              @Query("token") String token);

    /**
     * Reports a notification open to the openNotification action, identified by its planId.
     */
    @GET("/base/api.go?action=openNotification")
    Call<BaseModel> callbackGeTui(@Query("planId") String planId);

    /**
     * Takes no parameters and reads a CheckModel from hasNewSourceContents.
     */
    @GET("/community/api.go?action=hasNewSourceContents")
    Call<CheckModel> checkIsNew();

}
