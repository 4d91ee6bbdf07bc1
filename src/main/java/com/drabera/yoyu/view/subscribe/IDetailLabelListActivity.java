/*
 * Callback interface the detail-label biz uses to drive its screen, plus the Bundle keys the start
 * methods write and initBundle reads. @Impl names DetailLabelListActivity as the implementation.
 */
package com.drabera.yoyu.view.subscribe;

import com.drabera.yoyu.http.response.RecommendModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * Description: 某一个标签下的列表
 */
@Impl(DetailLabelListActivity.class)
interface IDetailLabelListActivity {
    String KEY_SUB = "sub";
    String KEY_ID = "id";
    String KEY_NAME = "name";
    String KEY_TYPE = "type";

    /**
     * These are labelType values; only 1 switches the feed request to its isTwo form.
     */
    int TYPE_ONE = 0;
    int TYPE_TWO = 1;

    void setTitle(int subscribeState, String labelName);

    void setItems(List<RecommendModel.Item> list, int loadMoreState);

    void setLoadMoreState(int loadMoreState);

    void addNextData(List<RecommendModel.Item> mList, int loadMoreState);

    void closeLoading();

    void updateSub(int isSub);

    void scrollPositionIndex(int position);
}
