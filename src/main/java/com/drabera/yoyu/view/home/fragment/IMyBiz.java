/*
 * Business contract for the personal screen. Only load carries a @Background annotation, of the
 * WORK type.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(MyBiz.class)
public interface IMyBiz extends SKYIBiz {

    @Background(BackgroundType.WORK)
    void load();

    void setLocationText(String text);

    void refreshHeadUrl();

    void initPoint();
}
