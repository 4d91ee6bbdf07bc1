/*
 * Declares the view calls for a list of HotSubscribe items: replace or append items with a
 * load-more state, set that state alone, close loading, and update one item by position.
 */
package com.drabera.yoyu.view.subscribe;

import com.drabera.yoyu.http.response.HotSubscribeModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(HotSubscribeActivity.class)
interface IHotSubscribeActivity {

    void closeLoading();

    void setLoadMoreState(int loadMoreState);

    void setItems(List<HotSubscribeModel.HotSubscribe> list, int loadMoreState);

    void addNextData(List<HotSubscribeModel.HotSubscribe> list, int loadMoreState);

    void updateItem(int position, int state);
}
