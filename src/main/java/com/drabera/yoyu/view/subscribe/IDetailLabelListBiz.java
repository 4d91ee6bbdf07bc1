/*
 * Operations the detail-label screen calls on its biz. The two feed fetches are marked for HTTP
 * background work, the six id-taking methods for WORK, and the four setup and subscribe methods
 * carry no annotation.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

/**
 * 标签下详情的业务对象
 */
@Impl(DetailLabelListBiz.class)
public interface IDetailLabelListBiz extends SKYIBiz {

    void initBundle(Bundle bundle);

    void setIsSub(int isSub);

    void doSubscribe();

    void updateTitle(int subscribeState);

    @Background(BackgroundType.HTTP)
    void getData();

    @Background(BackgroundType.WORK)
    void goArticle(long id);

    @Background(BackgroundType.WORK)
    void changePraiseState(long id, int isPraise);

    @Background(BackgroundType.WORK)
    void changeCollectState(long id, int isCollect);

    @Background(BackgroundType.WORK)
    void scrollPositionIndex(long id);

    @Background(BackgroundType.WORK)
    void changeLookState(long id);

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.WORK)
    void updateLabel(long labelId, int isSub);
}
