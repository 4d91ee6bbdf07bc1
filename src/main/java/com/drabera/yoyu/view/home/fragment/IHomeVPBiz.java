/*
 * Logic contract behind HomeVPFragment, bound to HomeVPBiz. loadTab is marked for single-worker
 * background execution with @Repeat(true), and the fragment calls it once in initData. The
 * remaining methods cover the progress, tip, completion and tab-selection steps.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.methodProxy.Repeat;
import jc.sky.modules.threadpool.BackgroundType;

/**
 * 首页
 */
@Impl(HomeVPBiz.class)
public interface IHomeVPBiz extends SKYIBiz {
    @Background(BackgroundType.SINGLEWORK)
    @Repeat(true)
    void loadTab();

    void commitLoading(int progress);

    void commitLoadingHide();

    void showErrorTip();

    void hideErrorTip();

    void showComplete();

    void goTopAndLoad();

    void selectNewest();
}
