/*
 * Pages through the attention list from IAppHttp and pushes the results to IMyAttentionActivity.
 * page and hasNextPage are shared: loadData resets them to page 1, and loadNextData advances only
 * while the last reply reported more pages. Load-more states sent to the view are 0 when more
 * pages exist, 1 when no more pages exist, and 2 when a page comes back empty or an HTTP call
 * fails. updateAttention changes one follow and, on success, reloads from page 1. updateItem
 * clears a row's update count locally.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.http.response.BaseModel;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class MyAttentionBiz extends SKYBiz<IMyAttentionActivity> implements IMyAttentionBiz {

    /**
     * Chooses which view interceptHttpError updates: 0 means the full error page, any other value
     * means the load-more footer.
     */
    private long pendingId;
    /**
     * One-based page number sent with each list request.
     */
    private int page = 1;

    /**
     * isHasNext from the latest page. 1 means another page exists.
     */
    private int hasNextPage;

    @Override
    public void loadData() {
        this.page = 1;
        AttentionModelHttp response = this.httpBody(http(IAppHttp.class).getAttentionList(this.page));
        if (response.status.code != 0) {
            ui().closeLoading();
            showHttpError();
        } else if (response.data == null || response.data.sourceFocusList == null || response.data.sourceFocusList.size() < 1) {
            ui().closeLoading();
            showEmpty();
        } else {
            if (response.status.code == 0) {
                this.hasNextPage = response.data.isHasNext;
                // For example, isHasNext = 1 gives footer state 0 (more to load), and any other
                // value gives state 1.
                int loadMoreState = this.hasNextPage == 1 ? 0 : 1;
                // trailing null slot for the load-more footer
                response.data.sourceFocusList.add(null);
                ui().setItems(response.data.sourceFocusList, loadMoreState);
            }
        }
    }

    @Override
    public void loadNextData() {
        // Nothing is requested once the server has reported no further pages.
        if (this.hasNextPage == 1) {
            this.page++;
            AttentionModelHttp response = this.httpBody(http(IAppHttp.class).getAttentionList(this.page));
            if (response.status.code != 0) {
                ui().closeLoading();
                this.showHttpError();
            } else if (response.data == null || response.data.sourceFocusList == null || response.data.sourceFocusList.size() < 1) {
                ui().closeLoading();
                // An empty follow-up page sets footer state 2 and leaves the current items alone.
                ui().setLoadMoreState(2);
            } else {
                if (response.status.code == 0) {
                    this.hasNextPage = response.data.isHasNext;
                    int loadMoreState = this.hasNextPage == 1 ? 0 : 1;
                    // No null is appended here, because the footer slot added by loadData is
                    // already last, and addNextData inserts in front of it.
                    ui().addNextData(response.data.sourceFocusList, loadMoreState);
                }
            }
        }
    }

    @Override
    public void updateAttention(long _attentionId, int topState) {
        // The loading dialog covers the blocking request and is closed before the result is
        // checked.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel response = this.httpBody(http(IAppHttp.class).updateAttention(_attentionId, topState));
        display(IDialogDisplay.class).close();
        if (response.status.code == 0) {
            // topState picks the message: 1 sets pinning, 2 removes it, 3 cancels the follow.
            // Other values show no toast.
            switch (topState) {
                case 1:
                    HNAHelper.getToast().show(R.string.set_top_success);
                    break;
                case 2:
                    HNAHelper.getToast().show(R.string.set_not_top_success);
                    break;
                case 3:
                    HNAHelper.getToast().show(R.string.cancel_attention_success);
                    break;
            }
            // Reloads from page 1 so the list reflects the new pin order or the removed follow.
            this.biz(IMyAttentionBiz.class).loadData();
        } else {
            switch (topState) {
                case 1:
                    HNAHelper.getToast().show(R.string.set_top_failed);
                    break;
                case 2:
                    HNAHelper.getToast().show(R.string.set_not_top_failed);
                    break;
                case 3:
                    HNAHelper.getToast().show(R.string.cancel_attention_failed);
                    break;
            }
        }
    }

    @Override
    public void updateItem(long sourceId, int type) {
        // The size is read once. The items include the null footer slot, which the loop skips.
        int size = adapter().getItems().size();
        for (int index = 0; index < size; index++) {
            AttentionModelHttp.Attention attention = (AttentionModelHttp.Attention) this.adapter().getItems().get(index);
            if (attention == null) {
                continue;
            }
            if (attention.sourceId == sourceId) {
                // Clears the pending update count on the first matching source and redraws only
                // that row.
                attention.contentUpdatedQuantity = 0;
                this.adapter().notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        if (this.pendingId == 0L) {
            this.showHttpError();
        } else {
            this.ui().setLoadMoreState(2);
        }
        return super.interceptHttpError(exception);
    }
}
