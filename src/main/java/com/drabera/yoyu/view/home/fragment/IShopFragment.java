/*
 * View contract for the web-based shop screen: loading a URL, running JavaScript, title
 * visibility, the collection state and scrolling up. TO_TOP is a javascript: URL that calls toTop
 * in the page.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;

/**
 * 商铺
 */
@Impl(ShopFragment.class)
interface IShopFragment {

    String TO_TOP = "javascript:toTop()";

    void initWebView(String url);

    void exeJS(String function, String params);


    void hideTitle();

    void showTitle();

    void showCollection(int collectionType);

    void toTop();
}
