/*
 * Declares the business calls for the subscribe-detail screen: init from a Bundle, loading first
 * and later pages, follow state, opening an article, and syncing praise, collect, read and scroll
 * state for an article id. In SubscribeDetailBiz the HTTP-tagged methods make network requests.
 * The WORK-tagged ones only touch in-memory lists or the adapter, or launch ArticleVPActivity.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(SubscribeDetailBiz.class)
public interface ISubscribeDetailBiz extends SKYIBiz {

    void init(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    void doAttention();

    @Background(BackgroundType.HTTP)
    void isAttention(long sourceId);

    @Background(BackgroundType.WORK)
    void goArticle(long articleId);

    @Background(BackgroundType.WORK)
    void changePraiseState(long articleId, int isPraise);

    @Background(BackgroundType.WORK)
    void changeCollectState(long articleId, int isCollect);

    @Background(BackgroundType.WORK)
    void changeLookState(long articleId);

    void updateAttention(int state);

    @Background(BackgroundType.WORK)
    void scrollPositionIndex(long articleId);
}
