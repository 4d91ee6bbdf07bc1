/*
 * View contract through which MyAttentionBiz passes the attention rows and ends the loading state.
 * It also changes the load-more state and removes items.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.AttentionModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyAttentionFragment.class)
interface IMyAttentionFragment {
    void setItems(List<AttentionModel> items);

    void setLoadMoreState(int state);

    void closeLoading();

    void removeItem(int size);

}
