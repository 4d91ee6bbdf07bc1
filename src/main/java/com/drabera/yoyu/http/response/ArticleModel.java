package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's posts, a page at a time (queryUserContentList).
 */
public class ArticleModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("list")
        public List<HomePageModel.ContentEntity> list;
        /**
         * 1 when another page follows.
         */
        @Expose
        @SerializedName("nextPage")
        public int nextPage;
        /**
         * All of the user's posts.
         */
        @Expose
        @SerializedName("total")
        public int total;
    }
}
