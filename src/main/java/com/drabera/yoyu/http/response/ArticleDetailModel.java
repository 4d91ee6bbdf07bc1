package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Article detail response; data wraps a single content object.
 */
public class ArticleDetailModel extends BaseModel {
    public static class Data {
        @Expose
        @SerializedName("content")
        public Content content;
    }

    /**
     * Full article body together with its labels, recommendations, first page of comments and user
     * flags.
     */
    public static class Content {
        @Expose
        @SerializedName("contentDetail")
        public String contentDetail;

        @Expose
        @SerializedName("sourceId")
        public long sourceId;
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
        @SerializedName("coverPic")
        public String coverPic;
        @Expose
        @SerializedName("updateDays")
        public int updateDays;
        @Expose
        @SerializedName("publishTime")
        public long publishTime;
        @Expose
        @SerializedName("readCount")
        public int readCount;

        @Expose
        @SerializedName("labels")
        public List<LabelInfo> labels;
        @Expose
        @SerializedName("recommendContent")
        public List<RecommendContent> recommendContent;
        @Expose
        @SerializedName("commentList")
        public List<Comment> commentList;
        /**
         * The int flags here are numbers, not booleans, so compare them against a value such as 1.
         */
        @Expose
        @SerializedName("isHasNext")
        public int isHasNext;
        @Expose
        @SerializedName("isCollect")
        public int isCollect;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
        @Expose
        @SerializedName("commentCount")
        public int commentCount;
        @Expose
        @SerializedName("shareImgPath")
        public String shareImgPath;
        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("descs")
        public String descs;

        @Expose
        @SerializedName("channel")
        public String channel;
        @Expose
        @SerializedName("type")
        public int type;
    }

    /**
     * One block of article body; markups point into passage text by start and end offsets.
     */
    public static class ContentDetail {
        @Expose
        @SerializedName("type")
        public int type;
        @Expose
        @SerializedName("passage")
        public Passage passage;

        public static class Passage {
            @Expose
            @SerializedName("text")
            public String text;
            @Expose
            @SerializedName("markups")
            public List<Markup> markups = null;

            /**
             * Span over passage text from start to end, carrying optional media, source and price
             * data.
             */
            public static class Markup {
                @Expose
                @SerializedName("tag")
                public String tag;
                @Expose
                @SerializedName("title")
                public String title;
                @Expose
                @SerializedName("start")
                public int start;
                @Expose
                @SerializedName("end")
                public int end;
                @Expose
                @SerializedName("coverPath")
                public String coverPath;
                @Expose
                @SerializedName("mediaPath")
                public String mediaPath;
                @Expose
                @SerializedName("source")
                public String source;
                @Expose
                @SerializedName("sourceUrl")
                public String sourceUrl;
                @Expose
                @SerializedName("width")
                public int width;
                @Expose
                @SerializedName("height")
                public int height;
                @Expose
                @SerializedName("price")
                public int price;
                @Expose
                @SerializedName("desc")
                public String desc;
                @Expose
                @SerializedName("unit")
                public String unit;
            }
        }
    }

    /**
     * A non-static inner class: Gson can fill it, but creating one by hand needs an outer
     * instance.
     */
    public class LabelInfo {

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

    /**
     * Non-static like LabelInfo, so it cannot be constructed without an ArticleDetailModel.
     */
    public class RecommendContent {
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
        @SerializedName("showType")
        public int showType;
        @Expose
        @SerializedName("coverPic")
        public String coverPic;


    }

    /**
     * Also reused by CommentModel and CommentDetailModelResponse, so any change here affects those
     * parsers.
     */
    public static class Comment {
        @Expose
        @SerializedName("commentId")
        public long commentId;
        @Expose
        @SerializedName("userBaseInfoVo")
        public UserBaseInfoVo userBaseInfoVo;
        @Expose
        @SerializedName("contentId")
        public long contentId;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("content")
        public String content;
        @Expose
        @SerializedName("replyCount")
        public int replyCount;
        @Expose
        @SerializedName("lastReplyTimeMsec")
        public long lastReplyTimeMsec;
        @Expose
        @SerializedName("isHot")
        public int isHot;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("replyList")
        public List<Reply> replyList;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;
    }

    public static class UserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    /**
     * A reply nested under a comment; replyUserBaseInfoVo names the user being answered.
     */
    public static class Reply {
        @Expose
        @SerializedName("commentId")
        public long commentId;
        @Expose
        @SerializedName("contentId")
        public long contentId;
        @Expose
        @SerializedName("contentType")
        public int contentType;
        @Expose
        @SerializedName("content")
        public String content;
        @Expose
        @SerializedName("parentId")
        public long parentId;
        @Expose
        @SerializedName("userBaseInfoVo")
        public UserBaseInfoVo userBaseInfoVo;
        @Expose
        @SerializedName("replyUserBaseInfoVo")
        public ReplyUserBaseInfoVo replyUserBaseInfoVo;
        @Expose
        @SerializedName("status")
        public int status;
    }

    public static class ReplyUserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
    }

    /**
     * A recommended route: type "1" free travel, "2" hotel; a blank price means sold out.
     */
    public static class RecommendRoute {
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
        @Expose
        @SerializedName("price")
        public String price;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
