/*
 * All three calls run under the HTTP background type, and delBlack takes both a row position and a
 * user id.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(BlackOrderBiz.class)
public interface IBlackOrderBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void delBlack(int position, long userId);
}
