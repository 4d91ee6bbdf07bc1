/*
 * Loads the blacklist page by page and removes entries, telling BlackOrderActivity what to show.
 * loadData fetches page 1 and replaces the list, loadNextData fetches pageIndex and appends, and
 * delBlack removes one entry and then asks the activity to update. The three fields carry paging
 * state between these calls, and interceptHttpError uses lastLoadCount to decide whether an
 * exception belongs to a next-page load.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.BlackModel;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class BlackOrderBiz extends SKYBiz<IBlackOrderActivity> implements IBlackOrderBiz {
    /**
     * The page the next loadNextData call will request.
     */
    int pageIndex = 1;
    /**
     * The hasNext flag of the latest successful page; only 1 lets loadNextData send a request.
     */
    int hasMore = 0;
    /**
     * 0 while a next-page request is pending or after one failed; otherwise the size of the last
     * page loaded.
     */
    int lastLoadCount = -1;

    @Override
    public void loadData() {
        // A refresh always fetches page 1, so pageIndex is reset to follow it.
        BlackModel blackModel = httpBody(http(IHomeHttp.class).getBlack(1));
        if (blackModel.status.code != 0) {
            ui().closeLoading();
            showHttpError();
            return;
        }
        if (blackModel.data == null || blackModel.data.blacklist == null || blackModel.data.blacklist.size() < 1) {
            ui().closeLoading();
            showEmpty();
            return;
        }
        lastLoadCount = blackModel.data.blacklist.size();
        hasMore = blackModel.data.hasNext;
        pageIndex = 1;
        // Example: page 1 with hasNext 1 leaves pageIndex at 2, so the next scroll asks for page
        // 2. With hasNext 0, pageIndex stays 1, but hasMore is 0 and blocks further loads.
        if (blackModel.data.hasNext == 1) {
            pageIndex++;
        }
        int state;
        if (blackModel.data.hasNext == 1) {
            state = 0;
        } else {
            state = 1;
        }
        // Appends a null last item; the activity inserts later pages in front of it and counts it
        // when deciding whether to reload after a deletion.
        blackModel.data.blacklist.add(null);
        ui().setData(blackModel.data.blacklist, state);
    }

    @Override
    public void loadNextData() {
        // Set before the request so that an exception thrown during it is reported as a load-more
        // failure.
        lastLoadCount = 0;
        if (hasMore == 1) {
            // pageIndex advances after a next-page load that reports more pages.
            BlackModel blackModel = httpBody(http(IHomeHttp.class).getBlack(pageIndex));
            if (blackModel.status.code != 0) {
                ui().closeLoading();
                showHttpError();
                return;
            }
            if (blackModel.data == null || blackModel.data.blacklist == null || blackModel.data.blacklist.size() < 1) {
                ui().closeLoading();
                // An empty next page gets load-more state 2, the same as a failed one.
                ui().setLoadMoreState(2);
                return;
            }
            lastLoadCount = blackModel.data.blacklist.size();
            hasMore = blackModel.data.hasNext;
            int state;
            if (blackModel.data.hasNext == 1) {
                pageIndex++;
                state = 0;
            } else {
                state = 1;
            }
            ui().addNextData(blackModel.data.blacklist, state);
        }
    }

    @Override
    public void delBlack(int position, long rid) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel base = httpBody(http(IHomeHttp.class).removeBlack(rid));
        // The dialog is closed before the result is checked, so both outcomes leave it closed.
        display(IDialogDisplay.class).close();
        if (base.status.code != 0) {
            HNAHelper.getToast().show(base.status.message);
            return;
        }
        HNAHelper.getToast().show("移除成功");
        ui().refreshAdapter(position);
    }

    @Override
    public boolean interceptHttpError(SKYHttpException skyHttpException) {
        // Closes any open loading dialog, such as delBlack's, before choosing how to show the
        // error; returns true in every case.
        display(IDialogDisplay.class).close();
        // 上拉加载时
        if (lastLoadCount == 0) {
            ui().setLoadMoreState(2);
        } else {
            showHttpError();
        }
        return true;
    }
}
