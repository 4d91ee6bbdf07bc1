/*
 * Paged list contract: setItems replaces the list and addNextData appends a page, each with the
 * total count, while removeItem drops one row.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.AttentionModelHttp;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyAttentionActivity.class)
interface IMyAttentionActivity {

    void closeLoading();

    void setItems(List<AttentionModelHttp.Attention> datas, int total);

    void addNextData(List<AttentionModelHttp.Attention> data, int total);

    void setLoadMoreState(int type);

    void removeItem(int position);

}
