/*
 * Defines the operations of the reply list, and @Impl names ReplayListBiz as the implementation.
 * TYPE_CONTENT and TYPE_FOOTER are row kinds. INTENT_TYPE names a bundle key, and its values are
 * the two INTENT_TYPE_ codes. loadData runs on the WORK background type, while paging and delete
 * run on HTTP.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;

import com.drabera.yoyu.http.response.CommentListModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ReplayListBiz.class)
public interface IReplayListBiz extends SKYIBiz {
    int TYPE_CONTENT = 0;//其他Item
    int TYPE_FOOTER = 1;//进度条Item

    String INTENT_TYPE = "intentType";
    int INTENT_TYPE_TOPIC = 3;//话题、订阅二级评论
    int INTENT_TYPE_DYNAMIC = 4;//动态二级评论

    @Background(BackgroundType.WORK)
    void loadData();

    void initBundle(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void loadNextData(String commentId);

    void addNewReplay(CommentListModel.Comment model);

    int getIntentType();

    String getPublisher();

    String getTitle();

    String getCommentId();

    void close();

    void showDeleteReplayDialog(String origin);

    @Background(BackgroundType.HTTP)
    void delete();
}
