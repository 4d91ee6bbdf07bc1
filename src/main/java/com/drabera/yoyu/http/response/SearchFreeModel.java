/*
 * Parses free-play search results: data.searchResult.details is a list of Detail items carrying a
 * picture, counts, flags, an address, images and a score. The list starts empty, so a searchResult
 * without details gives an empty list rather than null.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱玩
 */

public class SearchFreeModel extends BaseModel {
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
        public List<Detail> details = new ArrayList<>();
    }

    public static class Detail {

        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        /**
         * scale is a float, so a ratio such as 1.33 keeps its fraction.
         */
        @Expose
        @SerializedName("scale")
        public float scale;
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("type")
        public int type;
        @Expose
        @SerializedName("platformImg")
        public String platformImg;
        @Expose
        @SerializedName("createUserName")
        public String createUserName;
        @Expose
        @SerializedName("readCount")
        public int readCount;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
        /**
         * isPraise and isCollect are int flags; an absent key reads 0.
         */
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("isCollect")
        public int isCollect;
        @Expose
        @SerializedName("mediaLength")
        public long mediaLength;
        @Expose
        @SerializedName("address")
        public String address;
        /**
         * images is a list of Strings, separate from the single imgPath.
         */
        @Expose
        @SerializedName("images")
        public List<String> images;
        /**
         * score is a float, kept with its fraction.
         */
        @Expose
        @SerializedName("score")
        public float score;
    }
}
