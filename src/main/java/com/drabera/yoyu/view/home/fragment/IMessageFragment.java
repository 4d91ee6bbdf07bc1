/*
 * View contract that MessageFragment fulfils for MessageBiz. It takes the first page and later
 * pages of dynamics, hands back a row by index, refreshes one row or the whole adapter, and shows
 * an empty state when the first page is empty.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.http.response.DynamicModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 消息
 */
@Impl(MessageFragment.class)
interface IMessageFragment {

    void load();

    void setData(List<DynamicModel.Dynamic> listData);

    void AddNextData(List<DynamicModel.Dynamic> lisData);

    DynamicModel.Dynamic getData(int itemId);

    void refreshItem(DynamicModel.Dynamic item,int position);

    void refreshAdapter(int position);

    void setArticleTitle(int position);

    void toTopAndLoad();

    void showNoData();
}
