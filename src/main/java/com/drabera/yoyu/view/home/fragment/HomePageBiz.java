/*
 * Loads the home list for one key id in pages, sending the current user id with each request.
 * loadData resets offset and replaces the list, always ending it with the shared loadMoreModel
 * footer, whose page marks whether more exists. loadNextData appends pages while hasNext is 1 and
 * updates that same footer object. updateItem changes the praise count of an item the fragment
 * already holds and asks the fragment to redraw it.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;

import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class HomePageBiz extends SKYBiz<IHomePageFragment> implements IHomePageBiz {
    long keyId;
    /**
     * Number of entries received so far; the next request starts here.
     */
    int offset = 0;
    /**
     * One footer object for the life of this biz: page 3 means more data, page 1 means none.
     */
    LoadMoreModel loadMoreModel;

    public HomePageBiz() {
        loadMoreModel = new LoadMoreModel();
    }

    @Override
    protected void initBiz(final Bundle data) {
        super.initBiz(data);
        // Read from the "key_id" long put there by HomePageFragment.newInstance.
        keyId = data.getLong("key_id");
    }

    private int hasNext;

    @Override
    public void loadData() {
        final String uid = HNAHelper.getUserManage().getUserId();

        offset = 0;
        final IHomeHttp homeHttp = http(IHomeHttp.class);
        final HomePageModel homePageModel = httpBody(homeHttp.getHomeList(keyId, offset, 15 - 1, uid));
        if (homePageModel.status.code != 0) {
            showHttpError();
            // The dialog is closed on every path of loadData, including errors.
            display(IDialogDisplay.class).close();
        } else if (homePageModel.data.list != null && homePageModel.data.list.size() > 0) {
            List<HomePageModel.ContentEntity> lists = homePageModel.data.list;
            offset += lists.size();
            hasNext = homePageModel.data.hasNext;

            if (homePageModel.data.hasNext == 1) {
                loadMoreModel.page = 3;
            } else {
                loadMoreModel.page = 1;
            }

            lists.add(loadMoreModel);
            display(IDialogDisplay.class).close();
            ui().setData(lists);
        } else {
            // An empty result still shows a list holding only the footer, with page 1 and hasNext
            // 0, so loadNextData stops.
            List<HomePageModel.ContentEntity> lists = new ArrayList<>();
            hasNext = 0;
            loadMoreModel.page = 1;
            lists.add(loadMoreModel);
            display(IDialogDisplay.class).close();
            ui().setData(lists);
        }
    }

    @Override
    public void loadNextData() {
        if (hasNext == 1) {
            final String uid = HNAHelper.getUserManage().getUserId();
            final IHomeHttp homeHttp = http(IHomeHttp.class);
            // Example: after a first page of 15, this passes 15 with a last argument of 29.
            final HomePageModel homePageModel = httpBody(homeHttp.getHomeList(keyId, offset, offset + 15 - 1, uid));

            if (homePageModel.status.code != 0) {
                HNAHelper.toast().show(homePageModel.status.message);
            } else if (homePageModel.data.list != null && homePageModel.data.list.size() > 0) {

                List<HomePageModel.ContentEntity> lists = homePageModel.data.list;
                offset += lists.size();
                hasNext = homePageModel.data.hasNext;

                if (homePageModel.data.hasNext == 1) {
                    loadMoreModel.page = 3;
                } else {
                    loadMoreModel.page = 1;
                }
                // Only the new entries are passed. The footer added in loadData changes here only
                // through its page field.
                ui().addNextData(lists);
            }
        }
    }

    @Override
    public void goTopAndLoad() {
        ui().toTopAndLoad();
    }

    @Override
    public void updateItem(int position, int type) {
        // getData returns null on an empty adapter, which makes this call do nothing.
        final HomePageModel.ContentEntity data = ui().getData(position);
        if (data != null) {
            // Type 1 adds a praise and any other value removes one, so a count of 4 becomes 5 or
            // 3.
            if (type == 1) {
                data.praiseCount = data.praiseCount + 1;
                data.praiseState = 1;
            } else {
                data.praiseCount = data.praiseCount - 1;
                data.praiseState = 0;
            }
            ui().updateItem(data, position);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        showHttpError();
        // Shows the error layout, then lets the base class decide the return value.
        return super.interceptHttpError(exception);
    }

    @Override
    public boolean interceptBizError(Throwable error) {
        showHttpError();
        return super.interceptBizError(error);
    }
}
