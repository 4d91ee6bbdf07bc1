/*
 * Models search filters as a three-level tree: a Result is one kind with its code, name and
 * selected flag; its details are Details tab groups; and each group's typeDetail is a list of
 * Detail labels. searchResult gives a single Result and results a list of them, both of the same
 * class.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索筛选
 */

public class SearchFilterModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;
    public static class Data {
        @Expose
        @SerializedName("searchResult")
        public Result searchResult;
        /** The radar's kinds, each with its filter groups. */
        @Expose
        @SerializedName("results")
        public List<Result> results;
    }

    public static class Result {
        @Expose
        @SerializedName("details")
        public List<Details> details;
        /** The kind's path code, its name, and 1 when it is the one picked. */
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("selected")
        public int selected;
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
         * isSubscribed is a boolean, so the JSON must send true or false here; Gson fails on a 0
         * or 1 number.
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
         * createTimeMsec holds milliseconds in a long.
         */
        @Expose
        @SerializedName("createTimeMsec")
        public long createTimeMsec;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        @Expose
        @SerializedName("isUserPrivate")
        public int isUserPrivate;
        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("labelType")
        public int labelType;
        /** A radar type's path code; blank for a city, whose id is labelId. 1 when picked. */
        @Expose
        @SerializedName("code")
        public String code;
        /**
         * selected is an int, so a picked entry is 1 and an absent key reads as 0, not picked.
         */
        @Expose
        @SerializedName("selected")
        public int selected;
    }
}
