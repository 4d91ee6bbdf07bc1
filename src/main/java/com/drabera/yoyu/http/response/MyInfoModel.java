/*
 * Maps the profile response with Gson: the object under "data" holds a UserBaseInfo plus follow,
 * fan, like and keep counters, all read straight from JSON with no logic of their own. Every
 * counter is a primitive int, so a key missing from the JSON leaves 0 rather than null.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取自己的个人主页信息
 */
public class MyInfoModel extends BaseModel {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {
        /**
         * Null when the response has no userBaseInfo object, so it must be checked before its
         * fields are read.
         */
        @SerializedName("userBaseInfo")
        @Expose
        public UserBaseInfo userBaseInfo;
        /**
         * How the caller follows this user: 0 not, 1 following, 2 following each other.
         */
        @SerializedName("attentionStatus")
        @Expose
        public int attentionStatus;
        @SerializedName("followCount")
        @Expose
        public int followCount;
        @SerializedName("fansCount")
        @Expose
        public int fansCount;
        @SerializedName("likedCount")
        @Expose
        public int likedCount;
        @SerializedName("keepCount")
        @Expose
        public int keepCount;
    }

    /**
     * A separate class from the counters in Data; userId is a long, so ids beyond the int range
     * are kept whole.
     */
    public static class UserBaseInfo {
        @SerializedName("gender")
        @Expose
        public int gender;
        @SerializedName("userId")
        @Expose
        public long userId;
        @SerializedName("userName")
        @Expose
        public String userName;
        @SerializedName("phoneNumber")
        @Expose
        public String phoneNumber;
        @SerializedName("imgUrl")
        @Expose
        public String imgUrl;
        @SerializedName("qq")
        @Expose
        public String qq;
        @SerializedName("weixin")
        @Expose
        public String weixin;
        @SerializedName("weibo")
        @Expose
        public String weibo;
        @SerializedName("place")
        @Expose
        public String place;
        /**
         * An int flag rather than a boolean, so a JSON 0 or 1 maps directly and a missing key
         * reads as 0.
         */
        @SerializedName("isNewUser")
        @Expose
        public int isNewUser;
    }

}
