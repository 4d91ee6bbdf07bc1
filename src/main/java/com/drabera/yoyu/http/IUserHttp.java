/*
 * Declares the account endpoints under /user/api.go: phone login and registration with a message
 * code, third-party login and phone binding, profile reads and edits, follow and unfollow,
 * feedback, logout and follow lists. Every profile edit is a form-encoded POST to the one
 * modifyUserInfo action. Each update method sends only its own fields, so the server receives just
 * those keys, while updateUserInfo sends name, gender, birthday and place together. The two
 * bindPhone overloads share bindPhoneV2, and the second adds the third-party identity fields.
 * getOtherAttentionList reaches the same action as getAttentionList with an added userId.
 * Primitive int and long arguments are always sent, even as 0, while null String arguments are
 * omitted by Retrofit. isBindPhone takes bindType as a String where other methods use int. Both
 * become the same query text, so 1 and "1" send bindType=1.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.BindPhoneModel;
import com.drabera.yoyu.http.response.AttentionModel;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CheckPhoneModel;
import com.drabera.yoyu.http.response.MyInfoModel;
import com.drabera.yoyu.http.response.ThirdPartyRegisterModel;
import com.drabera.yoyu.http.response.UserInfoModel;
import com.drabera.yoyu.http.response.WxInfoModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户相关Api
 */
public interface IUserHttp {
    /**
     * 登录
     */
    @GET("/user/api.go?action=login")
    Call<UserInfoModel> login(@Query("phoneNumber") String phoneNumber, @Query("identifyCode") String identifyCode);

    /**
     * 绑定手机号
     */
    @GET("/user/api.go?action=bindPhoneV2")
    Call<UserInfoModel> bindPhone(@Query("phoneNumber") String phoneNumber, @Query("identifyCode") String identifyCode);

    /**
     * 第三方账号绑定手机号并登录
     */
    @GET("/user/api.go?action=bindPhoneV2")
    Call<UserInfoModel> bindPhone(@Query("phoneNumber") String phoneNumber, @Query("identifyCode") String identifyCode, @Query("userName") String userName,
                                  @Query("openId") String openId, @Query("bindType") int bindType, @Query("imgUrl") String imgUrl);

    /**
     * 获取验证码
     */
    @GET("/user/api.go?action=sendMessageCode")
    Call<BaseModel> sendMessage(@Query("phoneNumber") String phoneNumber);

    /**
     * 用户注册
     */
    @GET("/user/api.go?action=register")
    Call<UserInfoModel> register(@Query("phoneNumber") String phoneNumber, @Query("identifyCode") String identifyCode, @Query("userName") String userName);

    /**
     * 第三方登录
     */
    @GET("/user/api.go?action=thirdPartyRegister")
    Call<ThirdPartyRegisterModel> thirdPartyRegister(@Query("openId") String openId, @Query("bindType") int bindType, @Query("userName") String userName, @Query("imgUrl") String imgUrl,
                                                     @Query("gender") int gender);

    /**
     * 获取个人信息
     */
    @GET("/user/api.go?action=queryUserInfo")
    Call<MyInfoModel> getUserInfo(@Query("token") String token, @Query("userId") long userId);

    /**
     * 直接关注
     */
    @GET("/user/api.go?action=attention")
    Call<AddAttentionModel> attention(@Query("token") String token, @Query("attentionUserId") String attentionUserId);

    /**
     * 取消关注
     */
    @GET("/user/api.go?action=cancelAttention")
    Call<BaseModel> cancelAttention(@Query("token") String token, @Query("attentionUserId") String attentionUserId);

    /**
     * 更新名称
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=modifyUserInfo")
    Call<BaseModel> updateName(@Field("token") String token, @Field("userName") String userName);

    /**
     * 更新生日
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=modifyUserInfo")
    Call<BaseModel> updateBirthday(@Field("token") String token, @Field("birthday") long birthday);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=modifyUserInfo")
    Call<BaseModel> updateUserInfo(@Field("token") String token, @Field("userName") String userName, @Field("gender") int gender, @Field("birthday") long birthday,
                                   @Field("place") String place);

    /**
     * 更新用户头像
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=modifyUserInfo")
    Call<BaseModel> updateAvater(@Field("token") String token, @Field("imgUrl") String imgUrl);

    /**
     * 更新性别
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=modifyUserInfo")
    Call<BaseModel> updateGender(@Field("token") String token, @Field("gender") int gender);

    /**
     * Posts content and type as form fields to the userFeedback action. Unlike the modifyUserInfo
     * calls in this interface, it carries no token field. The text goes in the body
     * form-URL-encoded instead of in the URL, and a null content is dropped from the body. The
     * type value is passed through unchanged, and this interface does not define which numbers are
     * valid.
     */
    @FormUrlEncoded
    @POST("/user/api.go?action=userFeedback")
    Call<BaseModel> feedback(@Field("content") String content, @Field("type") int type);

    /**
     * 登出
     */
    @GET("/user/api.go?action=loginOut")
    Call<BaseModel> logOut(@Query("token") String token);

    /**
     * 检查手机号是否存在
     */
    @GET("/user/api.go?action=queryPhoneNumber")
    Call<CheckPhoneModel> checkPhone(@Query("phoneNumber") String phoneNumber);

    /**
     * 根据Code获取微信用户信息
     */
    @GET("/user/api.go?action=weixinUserInfoByCode")
    Call<WxInfoModel> getWxInfo(@Query("code") String code);

    /**
     * 我的关注/粉丝列表
     *
     * @param createTime 上一页最后一条的时间，0 为第一页
     */
    @GET("/user/api.go?action=queryAttentionList")
    Call<AttentionModel> getAttentionList(@Query("token") String token, @Query("createTime") long createTime, @Query("type") int type);

    /**
     * 他人的关注/粉丝列表
     */
    @GET("/user/api.go?action=queryAttentionList")
    Call<AttentionModel> getOtherAttentionList(@Query("token") String token, @Query("createTime") long createTime, @Query("type") int type,
                                               @Query("userId") long userId);

    /**
     * 第三方账号是否已绑定手机号
     */
    @GET("/user/api.go?action=isBindPhone")
    Call<BindPhoneModel> isBindPhone(@Query("openId") String openId, @Query("bindType") String bindType);
}
