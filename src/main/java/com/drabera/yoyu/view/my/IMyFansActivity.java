/*
 * Callbacks for MyFansActivity: filling and extending the attention list, setting the count title,
 * showing the empty state, redrawing one entry by position, reading an entry back and returning
 * the activity itself.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.AttentionModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyFansActivity.class)
interface IMyFansActivity {

    void setData(List<AttentionModel.Attention> dynamics);

    void AddNextData(List<AttentionModel.Attention> dynamic);

    void setAttentionTitle(int count);

    void showNoData();

    void refreshItem(AttentionModel.Attention attention,int position);

    AttentionModel.Attention getAttention(int position);

    MyFansActivity getActivity();
}
