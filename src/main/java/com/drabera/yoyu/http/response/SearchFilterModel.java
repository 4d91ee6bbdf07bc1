package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索筛选
 */

public class SearchFilterModel extends BaseModel {
    /**
     * This is null when the response lacks "data".
     */
    @Expose
    @SerializedName("data")
    public Data data;
    public static class Data {
        @Expose
        @SerializedName("searchResult")
        public Result searchResult;
    }

    public static class Result {
        @Expose
        @SerializedName("details")
        public List<Details> details;
    }

    public static class Details {
        @Expose
        @SerializedName("tabId")
        public int tabId;
        @Expose
        @SerializedName("tabValue")
        public String tabValue;
        @Expose
        @SerializedName("defaultTab")
        public int defaultTab;
        /**
         * This is null when the key is absent. No empty default is set here.
         */
        @Expose
        @SerializedName("typeDetail")
        public List<Detail> typeDetail;

    }

    public static class Detail {
        @Expose
        @SerializedName("labelId")
        public int labelId;
        @Expose
        @SerializedName("labelName")
        public String labelName;
        /**
         * This is a real boolean, unlike the int flags elsewhere. A 0 or 1 number in the JSON
         * would fail to parse.
         */
        @Expose
        @SerializedName("isSubscribed")
        public boolean isSubscribed;
        @Expose
        @SerializedName("articleNumber")
        public int articleNumber;
        @Expose
        @SerializedName("subNumber")
        public int subNumber;
        /**
         * This is a long in milliseconds.
         */
        @Expose
        @SerializedName("createTimeMsec")
        public long createTimeMsec;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        /**
         * This is an int flag, unlike isSubscribed just above it.
         */
        @Expose
        @SerializedName("isUserPrivate")
        public int isUserPrivate;
        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("labelType")
        public int labelType;
    }
}
