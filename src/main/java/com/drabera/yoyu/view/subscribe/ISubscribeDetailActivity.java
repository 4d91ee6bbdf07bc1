/*
 * Declares the calls SubscribeDetailBiz makes on the subscribe-detail screen. It also holds the
 * keys that SubscribeDetailActivity.launch writes into the extras Bundle and that
 * SubscribeDetailBiz.init reads back from the Bundle it is given.
 */
package com.drabera.yoyu.view.subscribe;

import com.drabera.yoyu.http.response.RecommendModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(SubscribeDetailActivity.class)
interface ISubscribeDetailActivity {
    /**
     * Transition names that pair the launching screen's image and title views with this screen's
     * views for the shared-element animation.
     */
    String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    String VIEW_NAME_HEADER_TITLE = "detail:header:title";
    String KEY_ID = "key_id";
    String KEY_NAME = "key_name";
    String KEY_URL = "key_url";

    void closeLoading();

    void setLoadMoreState(int loadMoreState);

    void setItems(List<RecommendModel.Item> list, int loadMoreState);

    void addNextData(List<RecommendModel.Item> list, int loadMoreState);

    void setTop(String url, String name);

    void updateAttention(int state);

    void showEmptyLayout(int state);

    void scrollPositionIndex(int position);
}
