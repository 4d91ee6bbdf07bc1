/*
 * Describes the play home page as Gson fills it: data splits into a banner (adsense), a page
 * layout, a list of special topics, a second adsense block (select) and a hasMore flag.
 * PageLayoutVo is the card shape reused throughout: it is the layout's single card, each element
 * of the waterfull6 card list, and the element type of its own hotInterestList and
 * reCommendHostList. One class therefore covers several card kinds, and for any given card the
 * fields that kind does not use stay null or 0.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩主页
 */

public class PlayHomeModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("adsense")
        public Adsense adsense;
        @Expose
        @SerializedName("pageLayout")
        public PageLayout pageLayout;
        @Expose
        @SerializedName("specialTopicList")
        public List<SpecialTopicList> specialTopicList;
        /**
         * The picks under the banner, as adsense items; hasMore is 1 when more topics follow.
         */
        @Expose
        @SerializedName("select")
        public Adsense select;
        @Expose
        @SerializedName("hasMore")
        public int hasMore;
    }

    /**
     * A wrapper so the list sits under an adsenseItemList key; the banner and the select block
     * both use it.
     */
    public static class Adsense {
        @Expose
        @SerializedName("adsenseItemList")
        public List<AdsenseItem> adsenseItemList;
    }

    public static class PageLayout {
        @Expose
        @SerializedName("pageLayoutVo")
        public PageLayoutVo pageLayoutVo;
        /**
         * The key string waterfull6 must match the JSON exactly; changing it would leave this
         * field null.
         */
        @Expose
        @SerializedName("waterfull6")
        public Waterfull6 waterfull6;
        /**
         * The layout's id, which the next topics (watefull) are asked for by.
         */
        @Expose
        @SerializedName("pageLayoutId")
        public int pageLayoutId;
    }

    /**
     * adsenseId is a String, unlike the numeric ids elsewhere in this file, so a non-numeric id
     * still parses.
     */
    public static class AdsenseItem {
        @Expose
        @SerializedName("adsenseId")
        public String adsenseId;
        @Expose
        @SerializedName("adsenseUrl")
        public String adsenseUrl;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("title")
        public String title;
    }

    public static class Waterfull6 {
        @Expose
        @SerializedName("cardLayoutVoList")
        public List<PageLayoutVo> cardLayoutVoList;
    }

    /**
     * Which fields are set depends on the kind of card the server sends; fields absent from a
     * given card stay null or 0.
     */
    public static class PageLayoutVo {
        @Expose
        @SerializedName("cardSize")
        public int cardSize;
        @Expose
        @SerializedName("cardStyle")
        public String cardStyle;
        @Expose
        @SerializedName("cardType")
        public int cardType;
        @Expose
        @SerializedName("cardId")
        public long cardId;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("title")
        public String title;
        /**
         * sourceId is a String here while hostId is a long, so the two ids are not
         * interchangeable.
         */
        @Expose
        @SerializedName("sourceId")
        public String sourceId;

        @Expose
        @SerializedName("bgPicPath")
        public String bgPicPath;
        @Expose
        @SerializedName("des")
        public String des;
        @Expose
        @SerializedName("hostId")
        public long hostId;
        @Expose
        @SerializedName("hostScore")
        public float hostScore;
        @Expose
        @SerializedName("hostType")
        public String hostType;
        /**
         * Initialized empty, so a card whose JSON lacks this key yields an empty list instead of
         * null; Gson runs the class's implicit no-arg constructor, which sets it.
         */
        @Expose
        @SerializedName("hotInterestList")
        public List<PageLayoutVo> hotInterestList = new ArrayList<>();
        @Expose
        @SerializedName("reCommendHostList")
        public List<PageLayoutVo> reCommendHostList = new ArrayList<>();
        @Expose
        @SerializedName("subTitle")
        public String subTitle;
        @Expose
        @SerializedName("interestId")
        public String interestId;
        @Expose
        @SerializedName("info")
        public String info;
        @Expose
        @SerializedName("iconPath")
        public String iconPath;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * markNumber is a String, so whatever formatting the server applies is kept as sent.
         */
        @Expose
        @SerializedName("markNumber")
        public String markNumber;


    }

    /**
     * One item per special topic; specialTopicId is an int, the same type as the id in
     * PlayThemeDetailModel.SpecialTopic.
     */
    public static class SpecialTopicList {
        @Expose
        @SerializedName("specialTopicId")
        public int specialTopicId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("subTitle")
        public String subTitle;
        @Expose
        @SerializedName("bgPicPath")
        public String bgPicPath;
        @Expose
        @SerializedName("publishTimeMsec")
        public long publishTimeMsec;
    }
}
