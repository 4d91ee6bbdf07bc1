/*
 * View contract that SplashBiz drives on SplashActivity.
 */
package com.drabera.yoyu.view;

import jc.sky.core.Impl;

@Impl(SplashActivity.class)
interface ISplashActivity {
    void close();

    void gotoHome();

    void showImg(String url);
}
