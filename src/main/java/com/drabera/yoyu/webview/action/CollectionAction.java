/*
 * Handles the page's collection request. fromJson turns the params text into a
 * CollectionActionModel with Gson, and execute hands it to whichever of two registered business
 * interfaces is present.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.IShopBiz;
import com.drabera.yoyu.webview.IWebViewBiz;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.CollectionActionModel;

public class CollectionAction extends ActionService<CollectionActionModel> {
    public static final String TAG = "CollectionAction";

    @Override
    public void execute(CollectionActionModel collectionActionModel, JsCallback callback) {
        // IWebViewBiz is checked first, so it wins when both are registered; with neither
        // registered the request is dropped, and the callback is never used.
        if (HNAHelper.isExist(IWebViewBiz.class)) {
            HNAHelper.biz(IWebViewBiz.class).initWebCollection(collectionActionModel);
        } else if (HNAHelper.isExist(IShopBiz.class)) {
            HNAHelper.biz(IShopBiz.class).initWebCollection(collectionActionModel);
        }
    }

    @Override
    public CollectionActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, CollectionActionModel.class);
    }
}
