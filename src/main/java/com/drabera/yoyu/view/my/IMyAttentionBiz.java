/*
 * loadData, loadNextData and updateAttention are marked for the HTTP background type; updateItem
 * is unmarked and takes a user id and a row position.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(MyAttentionBiz.class)
public interface IMyAttentionBiz extends SKYIBiz {

    void updateItem(long userId, int position);

    @Background(BackgroundType.HTTP)
    void updateAttention(long userId, int attentionStatus);

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();
}
