package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

/**
 * View interface for the about screen.
 */
@Impl(AboutActivity.class)
interface IAboutActivity {

    void setAboutText(String text);
}
