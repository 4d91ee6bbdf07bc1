/*
 * View contract implemented by LabelListFragment per @Impl; LabelListBiz calls it through ui() to
 * show pages or the empty state, remove a row and end loading.
 */
package com.drabera.yoyu.view.my.fragment;

import com.drabera.yoyu.http.response.CollectionModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(LabelListFragment.class)
interface ILabelListFragment {

    void showNoData();

    void setData(List<CollectionModel.Content> list);

    void AddNextData(List<CollectionModel.Content> list);

    void refresh(int position);

    void closeLoading();
}
