/*
 * Maps a third-party login or sign-up answer: data holds the user info, including a token string,
 * and an isMerge flag. UserInfo is nested inside Data and has the same fields as
 * UserInfoModel.Data.UserInfo, but the two are distinct types.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 第三方登陆／注册
 */
public class ThirdPartyRegisterModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("userBaseInfo")
        public UserInfo userBaseInfo;
        @Expose
        @SerializedName("isMerge")
        public int isMerge;

        public static class UserInfo {
            @Expose
            @SerializedName("gender")
            public int gender;
            @Expose
            @SerializedName("userId")
            public long userId;
            @Expose
            @SerializedName("userName")
            public String userName;
            @Expose
            @SerializedName("phoneNumber")
            public String phoneNumber;
            @Expose
            @SerializedName("imgUrl")
            public String imgUrl;
            @Expose
            @SerializedName("place")
            public String place;
            /**
             * token is a plain String read from the response; this class only holds it.
             */
            @Expose
            @SerializedName("token")
            public String token;
            @Expose
            @SerializedName("isNewUser")
            public int isNewUser;
        }
    }
}
