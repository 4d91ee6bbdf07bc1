package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of posts for the home tabs; the search, city, theme and user pages show their posts as
 * the same ContentEntity rows.
 */
public class HomePageModel extends BaseModel {

    public static class PublisherEntity {
        @SerializedName("userId")
        @Expose
        public String userId;
        @SerializedName("nickName")
        @Expose
        public String nickName;
        @SerializedName("avatar")
        @Expose
        public String avatar;
    }

    /**
     * type: 0 and 1 posts, 2 special topic, 3 theme. praiseState 1 when liked. scale is the
     * picture's width to height.
     */
    public static class ContentEntity {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("type")
        @Expose
        public int type;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("content")
        @Expose
        public String content;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("scale")
        @Expose
        public float scale;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("tag")
        @Expose
        public String tag;
        @SerializedName("createTime")
        @Expose
        public long createTime;
        @SerializedName("praiseCount")
        @Expose
        public long praiseCount;
        @SerializedName("praiseState")
        @Expose
        public int praiseState;
        @SerializedName("publisher")
        @Expose
        public PublisherEntity publisher;
    }

    public static class Data {
        @SerializedName("list")
        @Expose
        public List<ContentEntity> list;
        /**
         * 1 when another page follows.
         */
        @SerializedName("hasNext")
        @Expose
        public int hasNext;
    }

    @SerializedName("data")
    @Expose
    public Data data;
}
