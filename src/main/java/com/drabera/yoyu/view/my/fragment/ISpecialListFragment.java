/*
 * View contract implemented by SpecialListFragment per @Impl, with the same five calls that the
 * article and label list views offer their biz.
 */
package com.drabera.yoyu.view.my.fragment;

import com.drabera.yoyu.http.response.CollectionModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(SpecialListFragment.class)
interface ISpecialListFragment {

    void showNoData();

    void setData(List<CollectionModel.Content> list);

    void AddNextData(List<CollectionModel.Content> list);

    void refresh(int position);

    void closeLoading();
}
