/*
 * Represents the recommendation feed: data holds an isHasNext flag and a list of Item cards, each
 * with its Labels. SearchModel.SearchResult reuses Item, so its fields serve both feeds. Item and
 * Label are non-static inner classes, unlike the static Data.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取推荐列表
 */
public class RecommendModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("isHasNext")
        public int isHasNext;
        /**
         * Set to null explicitly, so a response without details leaves the list null rather than
         * empty; check it before iterating.
         */
        @Expose
        @SerializedName("details")
        public List<Item> details = null;
    }

    public class Item {
        /**
         * 推荐语前景图
         */
        @Expose
        @SerializedName("multiCoverPics")
        public String[] multiCoverPics;

        /**
         * showType and type are separate ints, each read as sent; nothing here ties one to the
         * other.
         */
        @Expose
        @SerializedName("showType")
        public int showType;
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("descs")
        public String descs;
        @Expose
        @SerializedName("coverPic")
        public String coverPic;
        @Expose
        @SerializedName("type")
        public int type;
        /**
         * scale is a float, so a value such as 0.75 keeps its fraction.
         */
        @Expose
        @SerializedName("scale")
        public float scale;
        /**
         * sourceId is a long here, unlike the String sourceId in PlayHomeModel.PageLayoutVo.
         */
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        /**
         * mediaLength is a long here, while PlayThemeDetailModel holds it as a String.
         */
        @Expose
        @SerializedName("mediaLength")
        public long mediaLength;
        @Expose
        @SerializedName("shareImgPath")
        public String shareImgPath;
        @Expose
        @SerializedName("labels")
        public List<Label> labels;
        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("sourceUrl")
        public String sourceUrl;
        @Expose
        @SerializedName("platformImg")
        public String platformImg;
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("priceUnit")
        public String priceUnit;

        /**
         * isRead, isCollect and isPraise are int flags; a missing key leaves 0.
         */
        @Expose
        @SerializedName("isRead")
        public int isRead;
        @Expose
        @SerializedName("isCollect")
        public int isCollect;
        @Expose
        @SerializedName("readCount")
        public int readCount;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        /**
         * 1: a link card, opened as a web page (sourceUrl)
         */
        @Expose
        @SerializedName("linkType")
        public int linkType;
        @Expose
        @SerializedName("shareSummary")
        public String shareSummary;
    }

    /**
     * A label attached to an item; isSubscribe is an int flag here, while SearchFilterModel.Detail
     * holds isSubscribed as a boolean.
     */
    public class Label {
        @Expose
        @SerializedName("labelId")
        public long labelId;
        @Expose
        @SerializedName("labelName")
        public String labelName;
        @Expose
        @SerializedName("isSubscribe")
        public int isSubscribe;
    }

}
