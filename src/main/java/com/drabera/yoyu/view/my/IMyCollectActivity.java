/*
 * Paged list contract: setItems replaces the list and addNextData appends a page, each with the
 * total, and setLoadMoreState takes a state code.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.CollectionModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyCollectActivity.class)
interface IMyCollectActivity {
    void closeLoading();

    void setItems(List<CollectionModel.Content> list, int total);

    void addNextData(List<CollectionModel.Content> data, int total);

    void setLoadMoreState(int type);

    /**
     * 取消收藏后，刷新item
     */
    void removeItem(int position);
}
