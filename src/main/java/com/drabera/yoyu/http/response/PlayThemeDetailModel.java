/*
 * Holds one special topic's detail page as Gson parses it: data carries the topic header
 * (SpecialTopic) and its parts (SpecialTopicDetailVoList). UserBaseInfoVo serves both the topic's
 * user field and each part's userBaseInfoVo. The flags isAttitude, collectStatus, isPraise,
 * isCollect and attentionStatus are ints, so each reads 0 when its key is missing. No class here
 * has behavior; Gson fills every field by reflection.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 栏目分类
 */
public class PlayThemeDetailModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * specialTopicDetailVoList is a list even though its element class name ends in List; each
     * element is one part of the topic.
     */
    public static class Data {
        @Expose
        @SerializedName("specialTopic")
        public SpecialTopic specialTopic;
        @Expose
        @SerializedName("specialTopicDetailVoList")
        public List<SpecialTopicDetailVoList> specialTopicDetailVoList;
    }

    /**
     * The topic header; publishTimeMsec and updateTimeMsec are millisecond times held in longs.
     */
    public static class SpecialTopic {
        @Expose
        @SerializedName("specialTopicId")
        public int specialTopicId;
        @Expose
        @SerializedName("headerPicPath")
        public String headerPicPath;
        @Expose
        @SerializedName("bgPicPath")
        public String bgPicPath;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("subTitle")
        public String subTitle;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("viewNumber")
        public int viewNumber;
        @Expose
        @SerializedName("attitudeNumber")
        public int attitudeNumber;
        /**
         * wordDetail is a plain String, so any markup inside it is passed on unparsed.
         */
        @Expose
        @SerializedName("wordDetail")
        public String wordDetail;
        @Expose
        @SerializedName("sourceId")
        public String sourceId;
        @Expose
        @SerializedName("publishTimeMsec")
        public long publishTimeMsec;
        @Expose
        @SerializedName("updateTimeMsec")
        public long updateTimeMsec;
        @Expose
        @SerializedName("headerId")
        public int headerId;
        @Expose
        @SerializedName("sourceUrl")
        public String sourceUrl;
        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("platformImg")
        public String platformImg;
        /**
         * isAttitude is the reader's own 0/1 mark, separate from the count held in attitudeNumber.
         */
        @Expose
        @SerializedName("isAttitude")
        public int isAttitude;
        /**
         * The author, and 1 in collectStatus when the reader collected the topic.
         */
        @Expose
        @SerializedName("user")
        public UserBaseInfoVo user;
        @Expose
        @SerializedName("collectStatus")
        public int collectStatus;
    }

    /**
     * One part of the topic; sort carries the server's ordering value as an int.
     */
    public static class SpecialTopicDetailVoList {
        @Expose
        @SerializedName("specialTopicDetailId")
        public int specialTopicDetailId;
        @Expose
        @SerializedName("sourceUrl")
        public String sourceUrl;
        @Expose
        @SerializedName("sourceId")
        public String sourceId;
        @Expose
        @SerializedName("sort")
        public int sort;
        @Expose
        @SerializedName("sourceTitle")
        public String sourceTitle;
        @Expose
        @SerializedName("sourceType")
        public String sourceType;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("createUserId")
        public long createUserId;
        @Expose
        @SerializedName("createUserName")
        public String createUserName;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
        /**
         * price and priceUnit are both Strings, so they are kept as sent and need parsing before
         * any arithmetic.
         */
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("priceUnit")
        public String priceUnit;
        @Expose
        @SerializedName("nameEn")
        public String nameEn;
        @Expose
        @SerializedName("userBaseInfoVo")
        public UserBaseInfoVo userBaseInfoVo;
        /**
         * password is taken from the JSON as is; this class neither checks nor transforms it.
         */
        @Expose
        @SerializedName("password")
        public String password;
        @Expose
        @SerializedName("platformImg")
        public String platformImg;
        /**
         * mediaLength is a String here, while RecommendModel.Item and SearchFreeModel.Detail hold
         * it as a long.
         */
        @Expose
        @SerializedName("mediaLength")
        public String mediaLength;
        /**
         * scale is a float, so a value such as 1.5 keeps its fraction.
         */
        @Expose
        @SerializedName("scale")
        public float scale;
        @Expose
        @SerializedName("descs")
        public String descs;
        @Expose
        @SerializedName("readCount")
        public int readCount;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("isCollect")
        public int isCollect;
        /**
         * currentTimeMsec and publishTimeMsec are both milliseconds in longs, so a part's age is
         * their difference.
         */
        @Expose
        @SerializedName("currentTimeMsec")
        public long currentTimeMsec;
        @Expose
        @SerializedName("publishTimeMsec")
        public long publishTimeMsec;
        /**
         * A hotel part (contentType 1): its score and the product id of its H5 page.
         */
        @Expose
        @SerializedName("score")
        public float score;
        @Expose
        @SerializedName("productId")
        public long productId;
    }

    /**
     * The same user fields as MyInfoModel.UserBaseInfo plus attentionStatus, but a separate class,
     * so the two are not assignable to each other.
     */
    public static class UserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("gender")
        public int gender;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
        @Expose
        @SerializedName("phoneNumber")
        public String phoneNumber;
        @Expose
        @SerializedName("qq")
        public String qq;
        @Expose
        @SerializedName("weibo")
        public String weibo;
        @Expose
        @SerializedName("weixin")
        public String weixin;
        @Expose
        @SerializedName("place")
        public String place;
        @Expose
        @SerializedName("isNewUser")
        public int isNewUser;
        /**
         * 1 when the reader follows this user.
         */
        @Expose
        @SerializedName("attentionStatus")
        public int attentionStatus;
    }
}
