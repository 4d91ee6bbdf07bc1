/*
 * Loads a paged collection list for the user's token and cancels entries, reporting to the screen
 * through the IArticleListFragment calls. Both list and cancel requests pass the fixed argument 1.
 * load fetches the first page with cursor 0 and appends one shared footer model. loadNextData runs
 * only while the last response said more pages exist; it fetches from the saved cursor and updates
 * that same footer object in place. setPosition must come before deleteArticle so the right row is
 * removed.
 */
package com.drabera.yoyu.view.my.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.model.LoadMoreModelForCollection;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class ArticleListBiz extends SKYBiz<IArticleListFragment> implements IArticleListBiz{

    /**
     * Copy of the server's isHasNext flag; loadNextData sends a request only when it is 1.
     */
    private int hasMore;
    /**
     * createDateMsec of the last item received, sent as the cursor for the next page; the first
     * page is requested with 0.
     */
    private long lastCursor;
    /**
     * One instance for the biz's lifetime: load adds it to the list and loadNextData later mutates
     * it, so the row already in the adapter shows the new pageIndex once it is redrawn.
     */
    private LoadMoreModelForCollection footerModel = new LoadMoreModelForCollection();
    /**
     * Row index of the item being deleted; setPosition sets it and it is passed to ui().refresh.
     */
    private int position;

    @Override
    public void load() {
        String token = HNAHelper.getUserManage().getToken();
        IHomeHttp http =  http(IHomeHttp.class);
        CollectionModel data = httpBody(http.getCollectionList(token, 1, 0L));
        if(data.status.code == 0){
            final List<CollectionModel.Content> list = data.data.collectList;
            if(list != null && list.size() > 0){
                hasMore = data.data.isHasNext;
                // Cursor example: if the page ends with an item whose createDateMsec is 1500, the
                // next request passes 1500.
                lastCursor = list.get(list.size()-1).createDateMsec;
                if(data.data.isHasNext == 1){
                    // 3 when more pages follow, 1 at the end of the list.
                    footerModel.pageIndex = 3;
                }else{
                    footerModel.pageIndex = 1;
                }
                // Added after the cursor is read, so the footer is never taken as the cursor item;
                // after setData it is the adapter's last row.
                list.add(footerModel);
                ui().setData(list);
            }else{
                ui().showNoData();
            }
        }else{
            ui().closeLoading();
            // On an error status the pull indicator is closed and the error layout is shown, then
            // the server message is toasted.
            showHttpError();
            HNAHelper.toast().show(data.status.message);
        }
    }

    @Override
    public void loadNextData() {
        if (hasMore == 1) {
            //加载下一页数据
            String token = HNAHelper.getUserManage().getToken();
            IHomeHttp http = http(IHomeHttp.class);
            CollectionModel data = httpBody(http.getCollectionList(token, 1, lastCursor));
            if (data.status.code == 0) {
                final List<CollectionModel.Content> list = data.data.collectList;
                if (list != null && list.size() > 0) {
                    hasMore = data.data.isHasNext;
                    lastCursor = list.get(list.size()-1).createDateMsec;
                    if (data.data.isHasNext == 1) {
                        this.footerModel.pageIndex = 3;
                    } else {
                        this.footerModel.pageIndex = 1;
                    }
                    // This page does not contain the footer; AddNextData inserts the items before
                    // the existing footer row.
                    ui().AddNextData(list);

                } else {
                    //没有数据，可能需要做一些处理
                    hasMore = 0;
                    // With hasMore at 0 no further page is requested. The footer is switched to 1
                    // without a UI call, so the change shows when the row is next bound.
                    this.footerModel.pageIndex = 1;
                }
            } else {
                // Unlike load, a failed next page does not switch to the error layout; the current
                // rows stay visible.
                ui().closeLoading();
                HNAHelper.toast().show(data.status.message);
                //提示加载出错，比如Toast
            }

        }
    }

    @Override
    public void deleteArticle(Long articleId) {
        String token = HNAHelper.getUserManage().getToken();
        // The loading dialog covers the cancelCollect request and is closed before the status is
        // checked.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        IHomeHttp http = http(IHomeHttp.class);
        BaseModel data = httpBody(http.cancelCollect(articleId, 1));
        display(IDialogDisplay.class).close();
        if (data.status.code == 0) {
            HNAHelper.toast().show(R.string.cancel_collect_success);
            // refresh removes the row at the stored position and calls load itself; load is then
            // requested again through the biz proxy.
            ui().refresh(position);
            biz(IArticleListBiz.class).load();
        } else {
            HNAHelper.toast().show(data.status.message);
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean interceptHttpError(SKYHttpException httpException) {
        // Both error hooks show the error layout first, then return whatever the base handling
        // decides.
        showHttpError();
        return super.interceptHttpError(httpException);
    }

    @Override
    public boolean interceptBizError(Throwable throwable) {
        showHttpError();
        return super.interceptBizError(throwable);
    }

}
