/*
 * Business contract for the Google map screen, bound to GoogleMapBiz through @Impl. getMapData
 * runs on the HTTP pool, and days count from 1, as init asks for day 1.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(GoogleMapBiz.class)
public interface IGoogleMapBiz extends SKYIBiz {

    void init(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void getMapData(int day);

}
