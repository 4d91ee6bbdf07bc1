/*
 * View side of the search filter dialog. setContentList, updateResult and recoverLastResult share
 * their signatures with IFilterBiz, and the rest show the result list and the selection.
 */
package com.drabera.yoyu.common.fragment;

import com.drabera.yoyu.http.response.SearchFilterModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(FilterDialogFragment.class)
interface IFilterDialogFragment {
    void setItems(List<SearchFilterModel.Result> items);

    void setSelectResult(SearchFilterModel.Result result, int position);

    void setContentList(List<SearchFilterModel.Details> contentList);

    void setSelectPosition(int position);

    void updateResult(SearchFilterModel.Result result, int position);

    void recoverLastResult();
}
