/*
 * Declares the billboard list logic, bound to BillboardListBiz. The first page and each later page
 * are fetched through separate calls, both on the HTTP background pool.
 */
package com.drabera.yoyu.view.discover;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(BillboardListBiz.class)
public interface IBillboardListBiz extends SKYIBiz {

    /**
     * 加载数据
     */
    @Background(BackgroundType.HTTP)
    void loadData();

    /**
     * 加载更多数据
     */
    @Background(BackgroundType.HTTP)
    void loadNextData();
}
