/*
 * Business contract for the hotel list, bound to HotelsBiz. Both fetches run on the HTTP pool.
 * isHasNext answers at once from the footer state, so the activity can check it before asking for
 * the next page.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(HotelsBiz.class)
public interface IHotelsBiz extends SKYIBiz {

    void init(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void getData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    boolean isHasNext();
}
