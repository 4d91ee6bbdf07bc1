/*
 * Business contract shared by the search result tabs and bound to ContentBiz through @Impl. The
 * @Background thread type on a method picks the pool it is sent to: network calls use HTTP, and
 * both deleteHistory overloads use SINGLEWORK.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.db.model.SearchHistoryDBModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ContentBiz.class)
public interface IContentBiz extends SKYIBiz {

    @Background(BackgroundType.WORK)
    void init();

    @Background(BackgroundType.SINGLEWORK)
    void deleteHistory();

    @Background(BackgroundType.SINGLEWORK)
    void deleteHistory(SearchHistoryDBModel history, int pos);

    @Background(BackgroundType.HTTP)
    void search(String query);

    void backSearchData();

    void updateItem(int pos, int circleStatus);

    @Background(BackgroundType.HTTP)
    void loadNextData();

    boolean isHasNext();
}
