/*
 * A page of the user's collected items. data.collectList holds each item with its cover, title,
 * counts, price, source, share picture and media fields. isHasNext is an int flag for a further
 * page.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionModel extends BaseModel {
    public static class Content {
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("coverPic")
        public String coverPic;
        @Expose
        @SerializedName("title")
        public String title;
        /**
         * isCollect and isPraise are int flags here, unlike ArticleDetailModel.ContentDetail,
         * which sends favStatus and likeStatus as text.
         */
        @Expose
        @SerializedName("isCollect")
        public int isCollect;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("readCount")
        public int readCount;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
        /**
         * price is an int with its unit in priceUnit as text. Both stay at 0 or null when the keys
         * are missing.
         */
        @Expose
        @SerializedName("price")
        public int price;
        @Expose
        @SerializedName("priceUnit")
        public String priceUnit;

        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("sourceUrl")
        public String sourceUrl;
        @Expose
        @SerializedName("descs")
        public String descs;

        @Expose
        @SerializedName("createDateMsec")
        public long createDateMsec;

        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("platformImg")
        public String platformImg;

        @Expose
        @SerializedName("shareImgPath")
        public String shareImgPath;
        /**
         * scale is a float, 0 when missing, so check it before dividing by it.
         */
        @Expose
        @SerializedName("scale")
        public float scale;

        // video length
        @Expose
        @SerializedName("mediaLength")
        public long mediaLength;

        @Expose
        @SerializedName("type")
        public int type;


        @Expose
        @SerializedName("showType")
        public int showType;
        /**
         * An array, not a List. A missing key leaves it null, so check before reading its length.
         */
        @Expose
        @SerializedName("multiCoverPics")
        public String[] multiCoverPics;


    }

    public static class Data {
        @Expose
        @SerializedName("collectList")
        public List<Content> collectList;

        @Expose
        @SerializedName("isHasNext")
        public int isHasNext;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
