/*
 * Logic contract for the web-based shop screen, bound to ShopBiz. It sets up the page, checks
 * whether a URL is the home page, runs JavaScript functions, and keeps the share and collection
 * models supplied by the page. Collecting and uncollecting run as HTTP background calls, and the
 * remaining calls handle the H5 logout, the title back type and scrolling to top.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.webview.model.CollectionActionModel;
import com.drabera.yoyu.webview.model.ShareActionModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ShopBiz.class)
public interface IShopBiz extends SKYIBiz {
    void init();

    void logoutH5();

    boolean isHome(String url);

    void exeJS(String function, String Params);

    @Background(BackgroundType.HTTP)
    void cancelCollect();

    @Background(BackgroundType.HTTP)
    void collect();

    void exeCollection();

    void initWebShare(ShareActionModel model);

    ShareActionModel getShareData();

    void initWebCollection(CollectionActionModel model);

    void showTitleBack(String type);

    void toTop();
}
