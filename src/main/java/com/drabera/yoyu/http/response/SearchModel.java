/*
 * Combines two independent search branches under data: searchResult holds RecommendModel.Item
 * cards and result holds Detail posts. Detail, Extra, Publisher and Stats have @Expose but no
 * @SerializedName, so their JSON keys are their field names.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索
 */

public class SearchModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
        /** contentSearch's answer: the posts found. */
        @Expose
        @SerializedName("result")
        public Result result;
    }

    public static class Result {
        @Expose
        @SerializedName("details")
        public List<Detail> details;
    }

    /** A post found: its page (url), picture, summary, tag, time and, but for type 3, its publisher. */
    public static class Detail {
        /**
         * id is a String here, unlike the long id in Publisher.
         */
        @Expose
        public String id, title, imageUrl, summary, url;
        @Expose
        public long createTime;
        @Expose
        public int type;
        @Expose
        public Extra extra;
        @Expose
        public Publisher publisher;
        /** The caller's like: 1 liked. */
        @Expose
        public int likeStatus;
        @Expose
        public Stats stats;
    }

    /**
     * likeCount is a long, so large counts do not overflow.
     */
    public static class Stats {
        @Expose
        public long likeCount;
    }

    public static class Extra {
        @Expose
        public String tag;
    }

    public static class Publisher {
        @Expose
        public long id;
        @Expose
        public String name, avatar;
    }

    public static class SearchResult {
        /**
         * Starts empty, so a missing details key gives an empty list.
         */
        @Expose
        @SerializedName("details")
        public List<RecommendModel.Item> details = new ArrayList<>();
    }
}
