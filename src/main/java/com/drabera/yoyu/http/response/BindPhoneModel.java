/*
 * Gson response model for binding a phone number. Its data part pairs a bound flag with the user's
 * base info, which includes the phone number and a token.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindPhoneModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("userBaseInfo")
        public UserInfo userBaseInfo;

        /**
         * Read from isBind as a real boolean, unlike the int flags in AttentionModel.
         */
        @Expose
        @SerializedName("isBind")
        public boolean bound;

        /**
         * Nested inside Data; Gson fills it from the userBaseInfo object of the response.
         */
        public static class UserInfo {
            @Expose
            @SerializedName("place")
            public String place;

            @Expose
            @SerializedName("userName")
            public String userName;

            @Expose
            @SerializedName("imgUrl")
            public String imageUrl;

            @Expose
            @SerializedName("userId")
            public long userId;

            /**
             * Gender is a bare int; its codes are set by the server, not here.
             */
            @Expose
            @SerializedName("gender")
            public int gender;

            @Expose
            @SerializedName("phoneNumber")
            public String phoneNumber;

            @Expose
            @SerializedName("token")
            public String token;
        }
    }

}
