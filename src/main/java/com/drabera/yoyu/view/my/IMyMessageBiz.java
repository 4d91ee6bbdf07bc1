/*
 * All four calls are marked for the HTTP background type. delMsg takes a row position together
 * with a message id, and clearMsg takes no argument.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(MyMessageBiz.class)
public interface IMyMessageBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void clearMsg();

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void delMsg(int position, long id);
}
