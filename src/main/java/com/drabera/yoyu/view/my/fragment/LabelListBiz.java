/*
 * Follows the same flow as ArticleListBiz, but passes 4 where the article list passes 1, in both
 * getCollectionList and cancelCollect. load fetches the first page with cursor 0 and appends one
 * shared footer model. loadNextData continues from the saved cursor while the server reports more
 * pages. deleteLabel cancels a collected entry and then refreshes. setPosition has to come before
 * deleteLabel so refresh removes the right row.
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

class LabelListBiz extends SKYBiz<ILabelListFragment> implements ILabelListBiz {

    /**
     * The server's isHasNext value from the last page; only 1 lets loadNextData request another
     * page.
     */
    private int hasMore;
    /**
     * Cursor for the next page: the createDateMsec of the last item received, or 0 before any
     * page.
     */
    private long lastCursor;
    /**
     * Shared footer: the object appended to the first page is the one loadNextData changes, so the
     * adapter row picks up the new pageIndex when it is rebound.
     */
    private LoadMoreModelForCollection footerModel = new LoadMoreModelForCollection();
    private int position;

    @Override
    public void load() {
        String token = HNAHelper.getUserManage().getToken();
        IHomeHttp http =  http(IHomeHttp.class);
        CollectionModel data = httpBody(http.getCollectionList(token, 4, 0L));
        if(data.status.code == 0){
            List<CollectionModel.Content> list = data.data.collectList;
            if(list != null && list.size() > 0){
                hasMore = data.data.isHasNext;
                // Example: a first page of 20 items whose last item has createDateMsec 1700 makes
                // the next call send 1700.
                lastCursor = list.get(list.size()-1).createDateMsec;
                if(data.data.isHasNext == 1){
                    // 3 while more pages remain, 1 at the end; LabelListFragmentAdapter's footer
                    // holder shows 3 as a spinner with loading text and 1 as end-of-list text.
                    footerModel.pageIndex = 3;
                }else{
                    footerModel.pageIndex = 1;
                }
                // Added after the cursor is read, so the footer is never taken as the cursor item.
                list.add(footerModel);
                ui().setData(list);
            }else{
                ui().showNoData();
            }
        }else{
            ui().closeLoading();
            // An error status ends the pull indicator and shows the error layout, then the server
            // message is toasted.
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
            CollectionModel data = httpBody(http.getCollectionList(token, 4, lastCursor));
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
                    // The page is passed without the footer, so it can be inserted ahead of the
                    // footer row.
                    ui().AddNextData(list);

                } else {
                    //没有数据，可能需要做一些处理
                    hasMore = 0;
                    // An empty next page ends paging: with hasMore at 0, later calls return at
                    // once, and the footer reads 1 when it is next bound.
                    this.footerModel.pageIndex = 1;
                }
            } else {
                // Unlike load, there is no error layout here; the current rows stay visible.
                ui().closeLoading();
                //提示加载出错，比如Toast
                HNAHelper.toast().show(data.status.message);
            }
        }
    }

    @Override
    public void deleteLabel(Long labelId) {
        String token = HNAHelper.getUserManage().getToken();
        // The loading dialog covers the cancelCollect request and is closed before the status is
        // checked.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        IHomeHttp http = http(IHomeHttp.class);
        BaseModel data = httpBody(http.cancelCollect(labelId, 4));
        display(IDialogDisplay.class).close();
        if (data.status.code == 0) {
            HNAHelper.toast().show(R.string.cancel_collect_success);
            // refresh drops the row at the position given by setPosition; a fresh load follows
            // through the biz proxy.
            ui().refresh(position);
            biz(ILabelListBiz.class).load();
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
        // Both error hooks show the error layout, then return whatever the base handling decides.
        showHttpError();
        return super.interceptHttpError(httpException);
    }

    @Override
    public boolean interceptBizError(Throwable throwable) {
        showHttpError();
        return super.interceptBizError(throwable);
    }


}
