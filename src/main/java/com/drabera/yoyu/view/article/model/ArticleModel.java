/*
 * Data holder for one feed item, whether a live post, an article or a video, extending VideoModel
 * with counters, author fields, tags and a featured comment. Per the field comments, media holds
 * video data, text holds the article body with its markup ranges, and commodity holds a product
 * card. The nested classes are plain public-field containers with no logic. clone is the only
 * method.
 */
package com.drabera.yoyu.view.article.model;

import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.VideoModel;

import java.util.List;

/**
 * 直播、文章、视频
 */

public class ArticleModel extends VideoModel implements Cloneable {

    public int articleType;
    public String source;
    public String coverImage;
    public String authorAvatar;

    public long updateTime;
    public long publishTime;
    public int readCount;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public boolean liked;
    public String content;
    public String shareUrl;
    public String authorName;
    public List<CommonTagModel> tags;
    public Comment comment;

    public Media media; // 视频独有
    public Text text;   // 文章独有
    public Commondity commodity; // 商品独有
    public boolean isVideo;

    /**
     * This override adds no copying of its own, so tags, comment, media, text and commodity are
     * copied only as far as super.clone copies them. A CloneNotSupportedException is swallowed and
     * the method then returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public static class Text {

        public String content;
        public List<Markups> markups;

        /**
         * One marked range of the body content, given by start and end offsets, with a type string
         * and a url.
         */
        public static class Markups {

            public String type;
            public int start;
            public int end;
            public String url;
        }
    }

    /**
     * Video details: width and height as floats, source and cover urls, a duration, an index and a
     * description.
     */
    public static class Media {

        public float width;
        public float height;
        public String url;
        public String coverUrl;
        public int duration;
        public int index;
        public String description;
    }

    /**
     * A comment shown with the item, with its own counters, the author's name and avatar, and its
     * replies as Replay entries.
     */
    public static class Comment {

        public long commentId;
        public int type;
        public String content;
        public long userId;
        public String userName;
        public long createTime;
        public int status;
        public int upCount;
        public String avatar;
        public int replyCount;
        public int favorCount;
        public List<Replay> replies;
    }

    public static class Replay {
        public long replyId;
        public long userId;
        public String userName;
        public long toUserId;
        public String toUserName;
        public long createTime;
        public String content;
        public String avatar;
    }

    /**
     * Product card data. price and originalPrice are kept as strings, while width and height are
     * ints, unlike Media's floats.
     */
    public static class Commondity {
        /**
         * 商品封面
         */
        public String cover;
        /**
         * 商品标题(商品名称)
         */
        public String title;
        /**
         * 优惠价
         */
        public String price;
        /**
         * 原价
         */
        public String originalPrice;
        /**
         * 销量
         */
        public int sales;
        /**
         * 库存
         */
        public int stock;
        /**
         * 商品链接
         */
        public String url;
        /**
         * 商品描述
         */
        public String description;
        public int width;
        public int height;

    }
}
