/*
 * Handles the page's share request. Gson reads the params into a ShareActionModel, and execute
 * passes it to the web view business interface when that is registered, else to the shop one.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.IShopBiz;
import com.drabera.yoyu.webview.IWebViewBiz;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.ShareActionModel;

public class ShareAction extends ActionService<ShareActionModel> {
    public static final String TAG = "ShareAction";

    @Override
    public void execute(ShareActionModel shareActionModel, JsCallback callback) {
        // If neither interface is registered nothing happens, and in every case no reply is sent
        // back to the page.
        if (HNAHelper.isExist(IWebViewBiz.class)) {
            HNAHelper.biz(IWebViewBiz.class).initWebShare(shareActionModel);
        } else if (HNAHelper.isExist(IShopBiz.class)) {
            HNAHelper.biz(IShopBiz.class).initWebShare(shareActionModel);
        }
    }

    @Override
    public ShareActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, ShareActionModel.class);
    }
}
