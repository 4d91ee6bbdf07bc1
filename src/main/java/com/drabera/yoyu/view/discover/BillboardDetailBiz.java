/*
 * Holds the state behind the billboard detail screen: the id from the launch extras, the last
 * loaded billboard, and whether it is a favourite. loadData either shows the error state or stores
 * the billboard, seeds the favourite flag from collectState and pushes the billboard to the UI.
 * collect and cancelCollect call the server behind a loading dialog, and on success set the flag
 * and ask the UI to redraw the icon. share does nothing until loadData has succeeded once.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.BillboardDetailModel;
import com.tencent.tauth.IUiListener;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class BillboardDetailBiz extends SKYBiz<IBillboardDetailActivity> implements IBillboardDetailBiz {
    /**
     * Read in initBiz from "key_bid". Bundle.getLong returns 0 when that key is absent.
     */
    long billboardId;
    BillboardDetailModel.BillboardVo billboard;
    /**
     * Changed only by a successful loadData, collect or cancelCollect.
     */
    boolean favorite;

    @Override
    protected void initBiz(Bundle extras) {
        super.initBiz(extras);
        billboardId = extras.getLong("key_bid");
    }

    @Override
    public void loadData() {
        BillboardDetailModel model = httpBody(http(IDiscoverHttp.class)
                .getBillboardDetail(billboardId));
        // A non-zero status and a missing billboard both lead to the error state. In either case
        // billboard and favorite keep their earlier values.
        if (model.status.code != 0) {
            showHttpError();
        } else if (model.data.billboard == null) {
            showHttpError();
        } else {
            billboard = model.data.billboard;
            // Only collectState 1 counts as a favourite. Any other value, for example 0 or 2,
            // clears the flag.
            favorite = (billboard.collectState == 1);
            ui().setViewData(billboard);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        showHttpError();
        return true;
    }

    @Override
    public void collect() {
        String uid = HNAHelper.getUserManage()
                              .getUserId();
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model;
        // The finally block closes the loading dialog even when httpBody throws.
        try {
            model = httpBody(http(IHomeHttp.class).collect(billboardId, Integer.valueOf("7")));
        } finally {
            display(IDialogDisplay.class).close();
        }
        // On failure the server's message is shown and favorite is left unchanged.
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
        } else {
            HNAHelper.toast().show(R.string.collect_success);
            favorite = true;
            ui().switchFav();
        }
    }

    @Override
    public void cancelCollect() {
        String uid = HNAHelper.getUserManage()
                              .getUserId();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model;
        try {
            model = httpBody(http(IHomeHttp.class).cancelCollect(billboardId, Integer.valueOf("7")));
        } finally {
            display(IDialogDisplay.class).close();
        }
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
        } else {
            HNAHelper.toast().show(R.string.cancel_focus_success);
            favorite = false;
            ui().switchFav();
        }
    }

    @Override
    public boolean isFav() {
        return favorite;
    }

    @Override
    public void share(IUiListener iUiListener) {
        // Before the first successful loadData, billboard is null and a share tap is ignored.
        if (billboard != null) {
            String title     = billboard.title;
            String content   = billboard.content;
            // The share link is read from the IH5Http request object's URL. Only billboard.id
            // varies between billboards.
            String targetUrl = HNAHelper.http(IH5Http.class)
                                        .h5BillboardDetail("uyu", 6,
                                                           billboard.id)
                                        .request()
                                        .url()
                                        .uri()
                                        .toString();
            String iconUrl = billboard.iconUrl;
            display(IDialogDisplay.class).showShareDialog(title, content, targetUrl, iconUrl, iUiListener);
        }
    }
}
