/*
 * Business contract for the attention list. loadData and updateAttention are marked for HTTP
 * background execution, and updateItem carries no @Background annotation.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(MyAttentionBiz.class)
public interface IMyAttentionBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void updateAttention(long sourceId, int action);

    void updateItem(long sourceId, int action);

}
