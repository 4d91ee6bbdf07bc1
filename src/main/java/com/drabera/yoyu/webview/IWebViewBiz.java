/*
 * Declares the business-logic contract behind the web view, implemented by WebViewBiz. It reads
 * the launch Bundle, keeps share and collection data, changes collect and praise states, runs
 * JavaScript and handles logout.
 */
package com.drabera.yoyu.webview;

import android.os.Bundle;

import com.drabera.yoyu.webview.model.CollectionActionModel;
import com.drabera.yoyu.webview.model.ShareActionModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(WebViewBiz.class)
public interface IWebViewBiz extends SKYIBiz {


    /**
     * Key strings for the page URL and the intent type.
     */
    String INTENT_URL = "intent_url";
    String INTENT_TYPE = "intent_type";

    void initBundle(Bundle extra);

    void initWebCollection(CollectionActionModel data);
    void initWebShare(ShareActionModel data);
    ShareActionModel getShareData();
    void exeCollectionSP();
    int getType();

    void exeCollection();

    void changeCollectState(long id, int state);

    void changePraiseState(long id, int state);

    void like();

    int isCollect();

    void logout();

    void exeJS(String extParam, String jsMethodName);

    /**
     * Marked to run as an HTTP background task in the sky framework.
     */
    @Background(BackgroundType.HTTP)
    void loadShareInfo(long articleId, int contentType);
}
