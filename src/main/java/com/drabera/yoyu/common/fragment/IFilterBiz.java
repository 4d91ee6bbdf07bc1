/*
 * Search filter logic: getFilter is marked as HTTP background work, and the other methods hold the
 * content list and update or restore a selected result at a position.
 */
package com.drabera.yoyu.common.fragment;

import com.drabera.yoyu.http.response.SearchFilterModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(FilterBiz.class)
public interface IFilterBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void getFilter();

    void setContentList(List<SearchFilterModel.Details> contentList);

    void recoverLastResult();

    void updateResult(SearchFilterModel.Result result, int position);
}
