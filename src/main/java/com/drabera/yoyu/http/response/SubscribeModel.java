/*
 * Holds the subscriptions page: data carries the subscribed labels and a separate list of hot
 * labels. The two label classes have similar id, name, color and image fields under different
 * keys, so one cannot be parsed as the other.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的订阅(获取订阅标签及订阅更新数量)
 */

public class SubscribeModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("subscribeLabelList")
        public List<SubscribeLabel> subscribeLabelList;
        @Expose
        @SerializedName("hotLabelList")
        public List<HotLabel> hotLabelList;

    }

    public static class SubscribeLabel {

        /**
         * isTop is an int flag; an absent key reads as 0.
         */
        @Expose
        @SerializedName("isTop")
        public int isTop;
        @Expose
        @SerializedName("subscribeLabelId")
        public long subscribeLabelId;
        @Expose
        @SerializedName("subscribeLabelColor")
        public String subscribeLabelColor;
        @Expose
        @SerializedName("subscribeLabelImg")
        public String subscribeLabelImg;
        @Expose
        @SerializedName("subscribeLabelName")
        public String subscribeLabelName;
        /**
         * contentUpdatedQuantity is an int count, 0 when the key is absent, and latestContentTitle
         * goes with it.
         */
        @Expose
        @SerializedName("contentUpdatedQuantity")
        public int contentUpdatedQuantity;
        @Expose
        @SerializedName("latestContentTitle")
        public String latestContentTitle;
    }

    public static class HotLabel {

        @Expose
        @SerializedName("labelId")
        public long labelId;
        @Expose
        @SerializedName("labelName")
        public String labelName;
        @Expose
        @SerializedName("labelColor")
        public String labelColor;
        @Expose
        @SerializedName("labelImg")
        public String labelImg;
    }
}
