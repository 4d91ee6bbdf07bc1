/*
 * Gson response model for a paged list of followed users. The data part holds the list, a
 * next-page flag and a total count. Each Attention entry carries one user's avatar, id, name,
 * follow time and a mutual-follow flag.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关注用户model
 */


public class AttentionModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("attentionList")
        public List<Attention> attentionList;
        /**
         * Read from isHasNext as an int, not a boolean, so callers compare it against a number.
         */
        @Expose
        @SerializedName("isHasNext")
        public int hasNext;          // 是否有下一页
        @Expose
        @SerializedName("attentionCount")
        public int attentionCount; // 关注总量
    }

    public static class Attention {
        @Expose
        @SerializedName("imgUrl")
        public String imageUrl;       // 用户头像
        @Expose
        @SerializedName("userId")
        public long userId;        // 用户id
        @Expose
        @SerializedName("createTime")
        public long createTime;      // 关注时间
        @Expose
        @SerializedName("userName")
        public String userName;    // 用户名
        /**
         * Also an int rather than a boolean.
         */
        @Expose
        @SerializedName("isMutualAttention")
        public int mutualAttention; // 是否为互相关注
    }
}
