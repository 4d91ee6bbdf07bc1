/*
 * Parses tag search: data.searchResult.details lists ThemeLabel entries and is null when the key
 * is absent. ThemeLabel is a non-static inner class.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 标签搜索
 */

public class ThemeSearchModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
    }

    public static class SearchResult {
        @Expose
        @SerializedName("details")
        public List<ThemeLabel> details;
    }

    public class ThemeLabel {
        /**
         * labelId is an int here, while TagModel.Interest and SubscribeModel.HotLabel hold it as a
         * long.
         */
        @Expose
        @SerializedName("labelId")
        public int labelId;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        @Expose
        @SerializedName("labelName")
        public String labelName;
        /**
         * isSubscribed is a boolean, so the JSON must send true or false; Gson fails on a 0 or 1
         * number.
         */
        @Expose
        @SerializedName("isSubscribed")
        public boolean isSubscribed;
        @Expose
        @SerializedName("articleNumber")
        public int articleNumber;
        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("labelType")
        public int labelType;
        @Expose
        @SerializedName("subNumber")
        public int subNumber;
        @Expose
        @SerializedName("description")
        public String description;
    }
}
