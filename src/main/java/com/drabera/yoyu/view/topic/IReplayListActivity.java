/*
 * Lists the callbacks of the reply list screen, implemented by ReplayListActivity. The two setData
 * overloads take either a comment page or the header title, publisher and comment id.
 */
package com.drabera.yoyu.view.topic;

import com.drabera.yoyu.http.response.CommentListModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ReplayListActivity.class)
interface IReplayListActivity {

    void setData(List<CommentListModel.Comment> list, int second);

    void addNewReplayData(List<CommentListModel.Comment> list);

    void setData(String title, String publisher, String commentId);

    void addNextData(List<CommentListModel.Comment> list, int total);

    void close();

    void showDeleteReplayDialog();
}
