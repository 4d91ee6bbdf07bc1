package com.drabera.yoyu.view.article.model;

/**
 * 评论详情: the comment shown at the top of the comment detail screen.
 */
public class CommentDetailModel {
    public long commentId;
    public long contentId;
    public int contentType;
    public long cusId;
    public String cusName;
    public String headImg;
    /**
     * isHot and isLike are declared as ints, not booleans.
     */
    public String content;
    public int isHot;
    public int isLike;
    public int likeCount;
    public int replyCount;
    public long createTime;
}
