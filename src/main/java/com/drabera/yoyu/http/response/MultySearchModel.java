/*
 * Answer to a multi-action search. data.result keeps each action's answer under its key, and each
 * answer is a full envelope with its own status. advisory, commondity, theme and attention share
 * Data_, with rows in searchResult.details as RecommendModel.Item. source and subscribe use
 * SourceSearchModel and ThemeSearchModel.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultySearchModel extends BaseModel {

    public static class SearchResult {
        @Expose
        @SerializedName("details")
        public List<RecommendModel.Item> details = null;
    }

    public static class Data_ {
        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
    }

    /**
     * Theme, Commondity, Advisory and Attention have the same shape. Each extends BaseModel, so
     * its own status tells whether that one action succeeded.
     */
    public static class Theme extends BaseModel {
        @Expose
        @SerializedName("data")
        public Data_ data;
    }

    public static class Commondity extends BaseModel {
        @Expose
        @SerializedName("data")
        public Data_ data;
    }

    public static class Advisory extends BaseModel {
        @Expose
        @SerializedName("data")
        public Data_ data;
    }

    public static class Attention extends BaseModel {
        @Expose
        @SerializedName("data")
        public Data_ data;
    }

    public static class Collect extends BaseModel {
    }

    public static class Result {
        @Expose
        @SerializedName("advisory")
        public Advisory advisory;
        /**
         * The key is spelled commondity, and it must match the key in the answer for Gson to fill
         * this field.
         */
        @Expose
        @SerializedName("commondity")
        public Commondity commondity;
        @Expose
        @SerializedName("theme")
        public Theme theme;
        @Expose
        @SerializedName("attention")
        public Attention attention;
        @Expose
        @SerializedName("source")
        public SourceSearchModel source;
        @Expose
        @SerializedName("subscribe")
        public ThemeSearchModel subscribe;
    }

    public static class Data {
        @Expose
        @SerializedName("result")
        public Result result;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
