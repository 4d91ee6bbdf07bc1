/*
 * Drives a web page shown in an IShopFragment. It resolves the start URL, forwards script calls to
 * the page, and keeps the share and collection data that the page reports. init() has to run
 * first, because isHome and showTitleBack compare against the homeUrl it stores. A collection
 * toggle runs from exeCollection to collect or cancelCollect through the biz lookup, with a
 * loading dialog around the request. On success the local isCollection flag and the fragment's
 * icon are updated together.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.webview.model.CollectionActionModel;
import com.drabera.yoyu.webview.model.ShareActionModel;

import java.net.URI;

import jc.sky.core.SKYBiz;
import jc.sky.modules.log.L;

class ShopBiz extends SKYBiz<IShopFragment> implements IShopBiz {

    String homeUrl;
    ShareActionModel shareData;
    CollectionActionModel collectionData;

    @Override
    public void init() {
        // The address is read from the request object of the h5Url call and is used only as the
        // page URL.
        URI uri = http(IH5Http.class).h5Url("uyu").request().url().uri();
        if (HNAHelper.isLogOpen()) {
            L.i(uri.toString());
        }
        homeUrl = uri.toString();
        ui().initWebView(uri.toString());
    }

    @Override
    public void exeJS(String action, String value) {
        ui().exeJS(action, value);
    }

    /**
     * Tells the page the user has logged out by running its loginoutCallback with an empty
     * argument.
     */
    @Override
    public void logoutH5() {
        ui().exeJS("loginoutCallback", "");
    }

    /**
     * Uses exact string equality, so the same address with an extra query or a trailing slash does
     * not count as the home page.
     */
    @Override
    public boolean isHome(String url) {
        return homeUrl.equals(url);
    }

    /**
     * The title bar is hidden on the start page and shown on every other page.
     */
    @Override
    public void showTitleBack(String url) {
        if (homeUrl.equals(url)) {
            ui().hideTitle();
        } else {
            ui().showTitle();
        }
    }

    @Override
    public void initWebShare(ShareActionModel value) {
        shareData = value;
    }

    @Override
    public void initWebCollection(CollectionActionModel value) {
        collectionData = value;
        // collectionData must not be null when the page reports it, since isCollection is read
        // right away.
        ui().showCollection(collectionData.isCollection);
    }

    @Override
    public ShareActionModel getShareData() {
        return shareData;
    }

    /**
     * The dialog closes as soon as the response arrives. On status code 0 the flag becomes 1 and
     * the icon is updated. Otherwise the server message is toasted and the stored state is left as
     * it was.
     */
    @Override
    public void collect() {
        String uid = HNAHelper.getUserManage().getUserId();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).collect(
                collectionData.id, collectionData.targetType));
        display(IDialogDisplay.class).close();
        if (model.status.code.intValue() == 0) {
            HNAHelper.toast().show(R.string.collect_success);
            collectionData.isCollection = 1;
            ui().showCollection(1);

        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    /**
     * Mirrors collect, but sets the flag and icon to 0 on success.
     */
    @Override
    public void cancelCollect() {
        String uid = HNAHelper.getUserManage().getUserId();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).cancelCollect(
                collectionData.id, collectionData.targetType));
        display(IDialogDisplay.class).close();
        if (model.status.code.intValue() == 0) {
            HNAHelper.toast().show(R.string.collect_cancel);
            collectionData.isCollection = 0;
            ui().showCollection(0);
        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void exeCollection() {
        // Does nothing until the page has reported collection data; isCollection 0 collects, any
        // other value cancels.
        if (collectionData != null) {
            if (collectionData.isCollection == 0) {
                biz(IShopBiz.class).collect();
            } else {
                biz(IShopBiz.class).cancelCollect();
            }
        }
    }

    @Override
    public void toTop() {
        ui().toTop();
    }
}
