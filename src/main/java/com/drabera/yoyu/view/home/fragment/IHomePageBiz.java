/*
 * Contract for a home tab page's logic, bound to HomePageBiz. The two loads are marked for HTTP
 * background work, and TYPE_CONTENT, TYPE_FOOTER and TYPE_TOP are the row type codes 0, 1 and 2.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(HomePageBiz.class)
public interface IHomePageBiz extends SKYIBiz {
    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;
    int TYPE_TOP = 2;

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    void updateItem(int itemId, int eventType);

    void goTopAndLoad();
}
