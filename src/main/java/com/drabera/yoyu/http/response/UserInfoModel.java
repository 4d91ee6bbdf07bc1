/*
 * Holds a login answer: data carries a UserInfo with a token string and an isMerge flag. Its shape
 * matches ThirdPartyRegisterModel field for field, but the nested UserInfo is its own type, so
 * values must be copied across rather than cast.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 微信登录 响应
 */
public class UserInfoModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("userBaseInfo")
        public UserInfo userBaseInfo;
        /**
         * isMerge is an int flag; a missing key reads 0.
         */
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
            @Expose
            @SerializedName("token")
            public String token;
            @Expose
            @SerializedName("isNewUser")
            public int isNewUser;
        }
    }
}
