/*
 * Extends the comment entry type with one count field, so a load-more row can be stored wherever a
 * comment is expected.
 */
package com.drabera.yoyu.view.topic.model;

import com.drabera.yoyu.http.response.CommentListModel;

public class LoadMoreModel extends CommentListModel.Comment {

    public int count;// 加载更多之前的评论个数
}
