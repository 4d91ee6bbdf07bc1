/*
 * Biz interface tied by @Impl to ReplayBiz, holding Bundle key names for customer, article,
 * parent, type, replay comment id, customer name and article type, the TYPE_ codes, and publish,
 * which takes the content string and is declared with @Background(BackgroundType.HTTP).
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(ReplayBiz.class)
public interface IReplayBiz extends SKYIBiz {

    String KEY_CUSTOMER_ID = "key_cusId";
    String KEY_ARTICLEID = "key_articleId";
    String KEY_PARENT_ID = "key_parent_id";
    String KEY_TYPE = "key_type";
    String KEY_REPLAY_COMMENT_ID = "key_replay_comment_id";
    String KEY_CUSTOMER_NAME = "key_cusName";
    String KEY_ARTICLE_TYPE = "key_article_type";

    int TYPE_COMMENT = 1;
    int TYPE_REPLAY = 2;

    /** 回复的回复. */
    int TYPE_REPLAY_REPLAY = 3;

    @Background(BackgroundType.HTTP)
    void publish(String content);

}
