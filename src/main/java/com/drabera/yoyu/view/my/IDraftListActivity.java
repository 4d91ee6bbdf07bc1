/*
 * Callbacks through which the draft biz pushes first pages, next pages, row removals and the empty
 * state; @Impl ties them to DraftListActivity.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.view.my.model.DraftListModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(DraftListActivity.class)
interface IDraftListActivity {

    void setData(List<DraftListModel> list, long count);

    void addDataNext(List<DraftListModel> list);

    void deleteAdapterItem(int position);

    void setEmptyData();
}
