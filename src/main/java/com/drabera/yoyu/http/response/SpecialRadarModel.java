/*
 * Lists radar content: data.result holds radarContentList, the deal entries, along with the
 * hasMore flag. Each entry pairs its own radarContentId with the radarId it belongs to, plus
 * counts, a publish time, and link and share fields.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 爱玩雷达
 */

public class SpecialRadarModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("result")
        public Result result;
    }

    public static class Result {

        /**
         * Starts null, so a result without radarContentList leaves it null, not empty.
         */
        @Expose
        @SerializedName("radarContentList")
        public List<RadarContentList> radarContentList = null;
        /** 1 while more deals follow. */
        @Expose
        @SerializedName("hasMore")
        public int hasMore;
    }

    public static class RadarContentList {

        @Expose
        @SerializedName("radarTitle")
        public String radarTitle;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        /**
         * radarContentId and radarId are both longs and name different things.
         */
        @Expose
        @SerializedName("radarContentId")
        public long radarContentId;
        @Expose
        @SerializedName("radarId")
        public long radarId;
        /**
         * The counts are ints; a missing key reads 0.
         */
        @Expose
        @SerializedName("subscribeCount")
        public int subscribeCount;
        @Expose
        @SerializedName("articleCount")
        public int articleCount;
        @Expose
        @SerializedName("viewCount")
        public int viewCount;
        /**
         * publishTimeMsec is a millisecond time in a long.
         */
        @Expose
        @SerializedName("publishTimeMsec")
        public long publishTimeMsec;
        /** Who sells the deal, its price (blank for none), its page and share picture. */
        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("linkUrl")
        public String linkUrl;
        @Expose
        @SerializedName("shareImageUrl")
        public String shareImageUrl;
    }
}
