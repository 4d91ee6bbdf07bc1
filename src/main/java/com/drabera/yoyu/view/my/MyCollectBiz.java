/*
 * Loads the signed-in user's collection list page by page using a time cursor, hands each page to
 * the activity, and handles cancelling a collection and updating a row's praise state in place.
 * loadData restarts the list from cursor 0 and rebuilds collectIds and collectTypes, while
 * loadNextData continues from lastCursor while hasMore is 1 and appends to them. Both read the
 * HTTP body, then either pass the items on, show the empty page or show the error page.
 * interceptHttpError uses lastCursor to decide how a failed request is shown.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import retrofit2.Call;

class MyCollectBiz extends SKYBiz<IMyCollectActivity> implements IMyCollectBiz {
    /**
     * The server's isHasNext flag from the latest page; only the value 1 lets loadNextData fetch
     * another page.
     */
    private int hasMore;

    /**
     * createDateMsec of the last item in the latest page, sent as the cursor of the next request;
     * it stays 0 until a page with items has loaded.
     */
    private long lastCursor;

    /**
     * 收藏的id
     */

    List<Long> collectIds;

    /**
     * 收藏的类型
     */

    List<Integer> collectTypes;

    @Override
    public void loadData() {
        // Fresh lists on each refresh, so ids from an earlier load are not kept; loadNextData only
        // appends to them.
        collectIds = new ArrayList<>();
        collectTypes = new ArrayList<>();

        String userId = HNAHelper.getUserManage().getToken();

        Call<CollectionModel> data = http(IHomeHttp.class).getCollectionList(userId, 0L);

        CollectionModel model = httpBody(data);

        if(model.status.code == 0){
            if(model.data != null && model.data.collectList != null && model.data.collectList.size() >= 1){
                if(model.status.code == 0){
                    hasMore = model.data.isHasNext;
                    // For example, if the page ends with an item whose createDateMsec is 1500, the
                    // next loadNextData asks for cursor 1500.
                    lastCursor = model.data.collectList.get(model.data.collectList.size() - 1).createDateMsec;

                    //记录收藏的 id 和类型，跳过类型 7

                    for (CollectionModel.Content content : model.data.collectList){
                        // Type 7 entries are left out of the id and type lists but still reach the
                        // adapter below.
                        if(content.type == 7){
                            continue;
                        }
                        collectIds.add(content.id);
                        collectTypes.add(content.type);
                    }

                    // Footer state is 0 when the server reports more pages and 1 otherwise; state
                    // 2 is used elsewhere for a failed or empty next page.
                    int loadMoreState = hasMore == 1 ? 0 : 1;
                    // A null is appended as an extra last row; changePraiseState skips null
                    // entries when it scans the adapter.
                    model.data.collectList.add(null);
                    ui().setItems(model.data.collectList, loadMoreState);
                }
            }else {
                ui().closeLoading();
                showEmpty();
            }
        }else {
            ui().closeLoading();
            showHttpError();
        }
    }

    @Override
    public void loadNextData() {
        // Nothing is fetched once the last page reported no next page, and nothing is fetched
        // before loadData has set hasMore, since it starts at 0.
        if(hasMore != 1){
            return;
        }

        String userId = HNAHelper.getUserManage().getToken();

        Call<CollectionModel> data = http(IHomeHttp.class).getCollectionList(userId, lastCursor);

        CollectionModel model = httpBody(data);

        if(model.status.code == 0){
            if(model.data != null && model.data.collectList != null && model.data.collectList.size() >= 1) {
                if(model.status.code == 0){
                    hasMore = model.data.isHasNext;
                    lastCursor = model.data.collectList.get(model.data.collectList.size() - 1).createDateMsec;
                    //记录收藏的 id 和类型，跳过类型 7

                    for (CollectionModel.Content k: model.data.collectList
                            ) {
                        if(k.type == 7){
                            continue;
                        }
                        collectIds.add(k.id);
                        collectTypes.add(k.type);
                    }
                    int loadMoreState = hasMore == 1 ? 0 : 1;
                    ui().addNextData(model.data.collectList, loadMoreState);
                }
            }else {
                ui().closeLoading();
                // An empty next page leaves the existing rows in place and switches the footer to
                // state 2.
                ui().setLoadMoreState(2);
            }
        }else {
            ui().closeLoading();
            showHttpError();
        }
    }

    @Override
    public void cancelCollect(long id, int type, int position) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        Call<BaseModel> temp = http(IHomeHttp.class).cancelCollect(id, type);
        display(IDialogDisplay.class).close();
        BaseModel model = httpBody(temp);
        if(model.status.code != 0){
            HNAHelper.getToast().show(model.status.message);
            return;
        }
        HNAHelper.getToast().show(R.string.collect_cancel);
        // On success the whole list is reloaded from cursor 0 instead of removing a single row.
        biz(IMyCollectBiz.class).loadData();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // A lastCursor of 0 means no page with items has loaded, so the full error page is shown;
        // otherwise only the footer changes to state 2.
        if(lastCursor == 0){
            showHttpError();
        }else {
            ui().setLoadMoreState(2);
        }

        return super.interceptHttpError(e);
    }

    @Override
    public void goArticle(long id, int type) {
        ArticleVPActivity.launchSingle(id, type, 0);
    }


    @Override
    public void changePraiseState(long id, int state) {
        // Scans the adapter for the first row with this id, sets isPraise, moves praiseCount by
        // one and redraws that row before stopping. For example, a count of 4 becomes 5 with state
        // 1 and 3 with any other state.
        int s = adapter().getItems().size();
        for (int i = 0; i < s; i++) {
            CollectionModel.Content temp = (CollectionModel.Content) adapter().getItems().get(i);
            if(temp == null || temp.id != id){
                continue;
            }
            temp.isPraise = state;
            if(temp.isPraise == 1){
                temp.praiseCount ++;
                refreshAdapter(null);
            }else {
                temp.praiseCount --;
            }

            adapter().notifyItemChanged(i);
            break;
        }
    }
}
