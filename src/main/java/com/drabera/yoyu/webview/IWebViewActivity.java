/*
 * Declares the screen contract for the web view activity, which @Impl binds to WebViewActivity. It
 * holds intent type codes and the calls that set up the page, title, VR content, collection and
 * praise controls, loading indicator and JavaScript execution.
 */
package com.drabera.yoyu.webview;

import jc.sky.core.Impl;

@Impl(WebViewActivity.class)
interface IWebViewActivity {

    /**
     * Intent type codes, each labeled by a trailing comment; the values are not consecutive.
     */
    int INTENT_TYPE_DEFAULT = 9;//默认
    int INTENT_TYPE_SHEQU = 16;//社区资讯
    int INTENT_TYPE_ABOUT = 17;//关于
    int INTENT_TYPE_USER_AGREEMENT = 18;//用户注册协议
    int INTENT_TYPE_ORDER = 19;//订单
    int INTENT_TYPE_PRODUCT = 20;//商品
    int INTENT_TYPE_NOT_TITLE = 21;//无标题
    int INTENT_TYPE_RADAR = 22;//雷达
    int INTENT_TYPE_HOT = 23;//热门
    int INTENT_TYPE_NOT_RIGHT = 24;//无右上角按钮
    int INTENT_TYPE_VR = 25;//VR
    int INTENT_TYPE_SHARE = 32;//分享

    void showCollection(int action);

    void hideCollection();

    boolean getCollectView();

    void initWebView(String url);

    void initVR(String content, int id, int praiseCount);
    void initWebViewNotTitle(String url);
    void initVR(int id, int praiseCount);

    void setTitle(String title);

    void showAboutLayout(String version);

    void changePraiseState(int id, int action);

    void exeJS(String url, String param);

    void hideOrShowLoading(boolean show);


}
