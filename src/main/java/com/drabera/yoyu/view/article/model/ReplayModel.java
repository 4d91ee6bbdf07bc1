/*
 * Flat data for one reply: the article, reply and comment ids, its status and author, and an
 * optional addressee in toUserId and toUserName.
 */
package com.drabera.yoyu.view.article.model;

/**
 * 回复
 */

public class ReplayModel {

    public long articleId;
    public long replyId;
    public long commentId;
    public int replyType;
    public int status;
    public String content;
    public long userId;
    public String userName;
    public long toUserId;
    public String toUserName;
}
