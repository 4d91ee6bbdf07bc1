/*
 * Biz contract implemented by SplashBiz; both calls are marked for the WORK background type.
 */
package com.drabera.yoyu.view;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(SplashBiz.class)
interface ISplashBiz extends SKYIBiz {

    @Background(BackgroundType.WORK)
    void delayedIntent();

    @Background(BackgroundType.WORK)
    void lookDeviceStart();
}
