/*
 * Defines the biz contract for one discover tab, implemented by DiscoverTabBiz. The Background
 * annotations tell the SKY framework to run loads on the HTTP thread and local loading and list
 * updates on a work thread. Unannotated methods run on the caller's thread. The change* methods
 * receive the page's current item list from DiscoverVPFragment.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.DiscoverTabModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(DiscoverTabBiz.class)
public interface IDiscoverTabBiz extends SKYIBiz {
    int TYPE_INIT = 0;
    int TYPE_DOWNLOAD = 1;
    int TYPE_UPLOAD = 2;

    int path();

    void setPath(int path);

    void setPathAndLoad(int path);

    void clearTime();

    int getPath();

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();


    @Background(BackgroundType.HTTP)
    void loadRecommend(int contentId);

    @Background(BackgroundType.WORK)
    void loadLocalData();

    @Background(BackgroundType.WORK)
    void setAutoLoadNext(boolean isFirstPage, int channelId);

    @Background(BackgroundType.WORK)
    void goArticle(long contentId);


    @Background(BackgroundType.WORK)
    void scrollPositionIndex(long contentId);

    @Background(BackgroundType.WORK)
    void changeLookState(long contentId);

    @Background(BackgroundType.WORK)
    void changeTagState(List<DiscoverTabModel> items, long channelId, int state);

    @Background(BackgroundType.WORK)
    void changePraiseState(List<DiscoverTabModel> items, long channelId, int state);

    @Background(BackgroundType.WORK)
    void changeCollectState(List<DiscoverTabModel> items, long channelId, int state);

    /**
     * Called from the fragment's onRefresh and from toTop when path is 0.
     */
    void refresh();




}
