/*
 * getCacheSize, clearCache and logout are WORK-marked, checkUpdate is HTTP-marked, and
 * intentToStore and intentToWx have no marking; packageName is a constant equal to these classes'
 * root package.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(SettingBiz.class)
public interface ISettingBiz extends SKYIBiz {
    String packageName = "com.drabera.yoyu";

    @Background(BackgroundType.WORK)
    void getCacheSize();

    @Background(BackgroundType.WORK)
    void clearCache();

    @Background(BackgroundType.HTTP)
    void checkUpdate();

    void intentToStore();

    void intentToWx();

    @Background(BackgroundType.WORK)
    void logout();
}
