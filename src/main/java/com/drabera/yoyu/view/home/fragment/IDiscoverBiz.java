/*
 * Contract for the discover list logic, bound by @Impl to DiscoverBiz. load and loadnext are
 * marked for HTTP background work, while city insertion, scroll-to-top and the radar path are
 * plain calls.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(DiscoverBiz.class)
public interface IDiscoverBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void load();
    @Background(BackgroundType.HTTP)
    void loadnext();

    void addFirstCity(String cityName,long id);

    void toTop();
    String getRadarPath();
}
