/*
 * Article list operations bound to MyArticleBiz. Both loads are tagged for the HTTP background
 * pool, close is not, and two int constants, 0 and 1, are declared.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(MyArticleBiz.class)
public interface IMyArticleBiz extends SKYIBiz {

    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    void close();
}
