/*
 * Contract for AboutBiz; getAboutText runs under the WORK background type and returns nothing
 * directly.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(AboutBiz.class)
public interface IAboutBiz extends SKYIBiz {
    @Background(BackgroundType.WORK)
    void getAboutText();
}
