/*
 * View contract for the discover screen, bound to DiscoverFragment. It receives a full list with a
 * load-more state, further items with a footer state, a single city item and a scroll-to-top
 * request. KEY_ID is a shared key string.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(DiscoverFragment.class)
interface IDiscoverFragment {
    String KEY_ID = "key_id";

    void load();

    void setData(List<DiscoverModel> list,LoadMoreEnum typeEnum);

    void addFirstCity(DiscoverModel.Item item);

    void addNextData(List<DiscoverModel.Item> items, LoadMoreEnum footer);

    void toTop();
}
