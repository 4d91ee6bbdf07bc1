/*
 * View contract for the BlackOrder screen: the biz pushes the first page with setData, later pages
 * with addNextData, and refreshes a single row by position.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.BlackModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(BlackOrderActivity.class)
interface IBlackOrderActivity {

    void closeLoading();

    void setData(List<BlackModel.Black> data, int total);

    void addNextData(List<BlackModel.Black> data, int total);

    void setLoadMoreState(int type);

    void refreshAdapter(int position);

}
