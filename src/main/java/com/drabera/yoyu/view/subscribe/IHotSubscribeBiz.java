/*
 * Declares the business calls behind the hot-subscribe list: a first load, the next page, and
 * label and item state updates. The @Background tags mark the first two as HTTP and updateLabel as
 * WORK.
 */
package com.drabera.yoyu.view.subscribe;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(HotSubscribeBiz.class)
public interface IHotSubscribeBiz extends SKYIBiz {


    @Background(BackgroundType.HTTP)
    void getHotSubscribe();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.WORK)
    void updateLabel(long id,int state);

    void updateItem(int state);
}
