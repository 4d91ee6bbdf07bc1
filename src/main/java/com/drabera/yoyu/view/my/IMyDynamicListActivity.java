/*
 * Callbacks for MyDynamicListActivity: fill and extend the list, set the count title, show the
 * empty state, refresh or redraw single items by position, and read an item at a position.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.DynamicModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyDynamicListActivity.class)
interface IMyDynamicListActivity {

    void setData(List<DynamicModel.Dynamic> dynamics);

    void AddNextData(List<DynamicModel.Dynamic> dynamic);

    void setArticleTitle(int count);

    void showNoData();

    void refreshItem(DynamicModel.Dynamic dynamic,int position);

    void refreshAdapter(int position);

    DynamicModel.Dynamic getData(int position);
}
