/*
 * Answer for a post's detail page. data carries two shapes of a post: content (Content, with
 * numbers and int flags) and article (ContentDetail, whose counts and states come as text). Beside
 * them sit lists of comments, recommended routes and related posts. Several nested types are
 * shared: Comment also backs CommentModel and CommentDetailModelResponse, and RecommendRoute backs
 * CityModel's city routes, so a change here changes those answers too. Missing int and long keys
 * read as 0, and missing objects and lists read as null.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDetailModel extends BaseModel {
    /**
     * A key the answer lacks leaves its field null, and nothing here fills in a default. Callers
     * check content and article before use.
     */
    public static class Data {
        @Expose
        @SerializedName("content")
        public Content content;

        /** A post (queryArticleDetail): the post, its first comments, recommended routes, related posts. */
        @Expose
        @SerializedName("article")
        public ContentDetail article;

        /**
         * Uses the same Comment type as Content.commentList, so both lists are read alike.
         */
        @Expose
        @SerializedName("comments")
        public List<Comment> comments;

        @Expose
        @SerializedName("recommends")
        public List<RecommendRoute> recommends;

        @Expose
        @SerializedName("relatedArticles")
        public List<RelatedContent> relatedArticles;
    }

    /**
     * The post as a source item. Ids and counts are numbers, and isCollect, isPraise and isHasNext
     * are int flags, 0 when the key is missing.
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
        /**
         * publishTime is a long here but a String in ContentDetail, so code that moves a time
         * between the two must convert it.
         */
        @Expose
        @SerializedName("publishTime")
        public long publishTime;
        @Expose
        @SerializedName("readCount")
        public int readCount;

        /**
         * labels and recommendContent use LabelInfo and RecommendContent, declared below as inner
         * classes of this model.
         */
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
         * isHasNext goes with commentList. It is an int, so a missing key reads as 0, the same as
         * "no more".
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
     * type and passage are typed values, but every field from title on is a String. Numbers such
     * as likeCount must be parsed before arithmetic, and that parsing has to handle null or blank
     * text.
     */
    public static class ContentDetail {
        @Expose
        @SerializedName("type")
        public int type;
        @Expose
        @SerializedName("passage")
        public Passage passage;

        // a post's fields (queryArticleDetail); counts and states come as text
        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("content")
        public String content;

        @Expose
        @SerializedName("author")
        public Author author;

        @Expose
        @SerializedName("publishTime")
        public String publishTime;

        @Expose
        @SerializedName("isAttention")
        public String isAttention;

        @Expose
        @SerializedName("isSelf")
        public String isSelf;

        /**
         * commentsCount and commentCount are two separate keys, each filled only from its own
         * name. One can be present while the other stays null.
         */
        @Expose
        @SerializedName("commentsCount")
        public String commentsCount;

        @Expose
        @SerializedName("commentCount")
        public String commentCount;

        @Expose
        @SerializedName("likeCount")
        public String likeCount;

        /**
         * likeStatus and favStatus are text flags, unlike the int isPraise and isCollect in
         * Content.
         */
        @Expose
        @SerializedName("likeStatus")
        public String likeStatus;

        @Expose
        @SerializedName("favStatus")
        public String favStatus;

        @Expose
        @SerializedName("shareId")
        public String shareId;

        @Expose
        @SerializedName("coverImage")
        public String coverImage;

        /**
         * images holds ContentImage entries, whose size and ratio also come as text.
         */
        @Expose
        @SerializedName("images")
        public List<ContentImage> images;

        /**
         * Text plus its markups. markups is set to null explicitly, the same as Java's default, so
         * a missing key leaves it null rather than an empty list.
         */
        public static class Passage {
            @Expose
            @SerializedName("text")
            public String text;
            @Expose
            @SerializedName("markups")
            public List<Markup> markups = null;

            /**
             * One tagged element of the passage: its tag and title, int start and end, media and
             * cover paths, source and its URL, size, and price with unit and description.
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
                /**
                 * width and height are ints here, whereas ContentImage sends its size as text.
                 */
                @Expose
                @SerializedName("width")
                public int width;
                @Expose
                @SerializedName("height")
                public int height;
                /**
                 * price is an int here, whereas RecommendRoute sends its price as a String.
                 */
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
     * A label on the post with an int isSubscribe flag. HotSubscribeModel sends its isSubscribe as
     * a boolean instead.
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
     * A recommended item with an id, title, cover and the int pair type and showType, the same
     * pair that CollectionModel.Content carries.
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
     * A comment as a source item. Ids are longs, isHot, status and isPraise are ints, and answers
     * nest in replyList. lastReplyTimeMsec is a long, whereas createTime below is text.
     */
    public static class Comment {
        @Expose
        @SerializedName("commentId")
        public long commentId;
        /**
         * The comment's author. replyUserBaseInfoVo below is the user being answered, and it is
         * null when its key is absent.
         */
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
        /**
         * replyList holds Reply items, and Reply has no list of its own, so nesting stops at one
         * level.
         */
        @Expose
        @SerializedName("replyList")
        public List<Reply> replyList;
        @Expose
        @SerializedName("isPraise")
        public int isPraise;
        @Expose
        @SerializedName("praiseCount")
        public int praiseCount;

        /** A post's comment: when it was written (milliseconds, as text) and the user it answers. */
        @Expose
        @SerializedName("createTime")
        public String createTime;

        @Expose
        @SerializedName("replyUserBaseInfoVo")
        public ReplyUserBaseInfoVo replyUserBaseInfoVo;
    }

    /**
     * userId is a long here but a String in Author and in CommentListModel, so ids from these
     * types need converting before they are compared.
     */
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
     * An answer to a comment. It is like Comment but adds parentId and has no counts, hot flag or
     * nested replies.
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

    /**
     * Only an id and a name, with no picture URL, unlike UserBaseInfoVo.
     */
    public static class ReplyUserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
    }

    /** A post's author. */
    public static class Author {
        /**
         * Every Author field is a String, fansCount included. RelatedContent reuses this type as
         * its publisher.
         */
        @Expose
        @SerializedName("userId")
        public String userId;

        @Expose
        @SerializedName("nickName")
        public String nickName;

        @Expose
        @SerializedName("avatar")
        public String avatar;

        @Expose
        @SerializedName("fansCount")
        public String fansCount;
    }

    /** One picture of a post: its size in pixels and width to height ratio as text, and its marks. */
    public static class ContentImage {
        /**
         * id is a long, while width, height and ratio are text and must be parsed before computing
         * a size. For example, width "1080" with ratio "1.5" gives a height of 1080 / 1.5 = 720.
         */
        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("url")
        public String url;

        @Expose
        @SerializedName("ratio")
        public String ratio;

        @Expose
        @SerializedName("width")
        public String width;

        @Expose
        @SerializedName("height")
        public String height;

        /**
         * marks is null when the key is missing, so check it before looping.
         */
        @Expose
        @SerializedName("marks")
        public List<ImageMark> marks;
    }

    /** A label on a picture: its name and text, kind, place as fractions of the picture, and side. */
    public static class ImageMark {
        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("type")
        public int type;

        /**
         * x and y are floats. On a 1080 by 720 picture, x 0.5 and y 0.25 put the mark at pixel
         * 540, 180.
         */
        @Expose
        @SerializedName("x")
        public float x;

        @Expose
        @SerializedName("y")
        public float y;

        @Expose
        @SerializedName("direction")
        public int direction;

        @Expose
        @SerializedName("text")
        public String text;

        @Expose
        @SerializedName("link")
        public String link;
    }

    /** A related post, with its cover picture's width to height ratio as text. */
    public static class RelatedContent {
        /**
         * id, praiseStatus and praiseCount come as Strings, unlike the long ids in Comment.
         */
        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("content")
        public String content;

        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;

        /**
         * Text, parsed before use. With imgRatio "0.75", a picture 300 pixels wide is shown 300 /
         * 0.75 = 400 high.
         */
        @Expose
        @SerializedName("imgRatio")
        public String imgRatio;

        @Expose
        @SerializedName("praiseStatus")
        public String praiseStatus;

        @Expose
        @SerializedName("praiseCount")
        public String praiseCount;

        @Expose
        @SerializedName("publisher")
        public Author publisher;
    }

    /**
     * A recommended route: type "1" free travel, "2" hotel; a blank price means sold out.
     */
    public static class RecommendRoute {
        @Expose
        @SerializedName("id")
        public long id;
        /**
         * type and price are Strings. Compare type with "1" rather than the number 1, and check
         * price for blank before parsing it.
         */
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

    /**
     * Null when the answer has no data key. Read BaseModel's status before reading data.
     */
    @Expose
    @SerializedName("data")
    public Data data;
}
