/*
 * A page of popular labels. data.hotLabelList gives each label's id, name, picture, colour text,
 * and read, reference and subscription counts. isSubscribe and isHasNext are booleans here, not
 * the int flags used elsewhere.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotSubscribeModel extends BaseModel {
    public static class HotSubscribe {
        /**
         * An explicit no-argument constructor, which Gson uses to create instances when it parses.
         */
        public HotSubscribe() {
        }

        @Expose
        @SerializedName("labelId")
        public long labelId;
        @Expose
        @SerializedName("labelName")
        public String labelName;
        @Expose
        @SerializedName("labelImg")
        public String labelImg;
        @Expose
        @SerializedName("labelColor")
        public String labelColor;
        @Expose
        @SerializedName("readCount")
        public int readCount;
        @Expose
        @SerializedName("referencedCount")
        public int referencedCount;
        @Expose
        @SerializedName("subscriptionCount")
        public int subscriptionCount;
        /**
         * A boolean, unlike the int isSubscribe in ArticleDetailModel.LabelInfo. Gson fills it
         * from JSON true or false, and a number in its place fails parsing.
         */
        @Expose
        @SerializedName("isSubscribe")
        public boolean isSubscribe;
    }

    public static class Data {
        public Data() {
        }

        @Expose
        @SerializedName("isHasNext")
        public boolean isHasNext;
        @Expose
        @SerializedName("hotLabelList")
        public List<HotSubscribe> hotLabelList;
    }


    @Expose
    @SerializedName("data")
    public Data data;

}
