/*
 * Declares the billboard detail logic, bound to BillboardDetailBiz: loading data, sharing with an
 * IUiListener callback, and the favourite state. The three network calls are marked for the
 * framework's HTTP background pool, while share and isFav carry no background annotation.
 */
package com.drabera.yoyu.view.discover;

import com.tencent.tauth.IUiListener;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(BillboardDetailBiz.class)
public interface IBillboardDetailBiz extends SKYIBiz {

    /**
     * 分享榜单
     */
    void share(IUiListener uiListener);

    /**
     * 是否已收藏
     */
    boolean isFav();

    /**
     * 收藏
     */
    @Background(BackgroundType.HTTP)
    void collect();

    /**
     * 取消收藏
     */
    @Background(BackgroundType.HTTP)
    void cancelCollect();

    /**
     * 加载数据
     */
    @Background(BackgroundType.HTTP)
    void loadData();

}
