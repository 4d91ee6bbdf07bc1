/*
 * Holds the data for an article detail page as plain public fields: a header, body content made of
 * pictures that each carry marker points, and lists of related content, comments and recommended
 * routes typed by the response model's nested classes. Nothing is computed here, and callers fill
 * and read the fields directly. No field has an initializer, so every list and nested object stays
 * null until a caller sets it.
 */
package com.drabera.yoyu.view.topic.model;

import com.drabera.yoyu.http.response.ArticleDetailModel;

import java.util.ArrayList;
import java.util.List;

public class LocalArticleDetailModel {

    public String                            title;          // 文章标题
    public int                               articleType;    // 文章类型
    public List<ArticleDetailModel.RelatedContent> relatedContents;// 相关风景和购物信息
    public List<ArticleDetailModel.Comment>        comments;       // 评论列表
    public List<ArticleDetailModel.RecommendRoute> recommendRoutes;// 推荐线路
    public ArticleContent                    content;        // 正文
    public ModelHeader                       header;         // 文章头部描述
    public Footer footer;

    // header group
    public static class ModelHeader {

        public String title;
        public String author;
        public String category;
        public String subtitle;
        public String date;
        public String avatarUrl;
        /**
         * Kept as a String rather than a boolean, so callers must compare its text.
         */
        public String isSelf;
    }

    /**
     * Declares no fields, so the footer reference carries no data beyond whether it is set.
     */
    public static class Footer {
    }

    /**
     * 图文的文案存放处
     */
    public static class ArticleContent {

        public String         title;
        public String         summary;
        public List<PicModel> pictures;
        public String         source;
    }

    /**
     * 图片
     */
    public static class PicModel {

        public String picUrl;
        public String description;
        public String link;
        public String thumbUrl;
        public int    index;
        public long   id;

        /**
         * Marker points laid over this picture, each giving its type, offsets, text and tags.
         */
        public List<MarkModel> marks;
    }

    /**
     * 标记点
     */
    public static class MarkModel {

        public int             type;//   1 = >= 标记线路; 2 = 标记 位置; 3 = 标记酒店
        public float           offsetX;
        public float           offsetY;
        public int             position;
        public String          text;//文本
        public String          name;
        public ArrayList<String> tags;
        public long            id;
    }
}
