/*
 * Runs the subscribe-detail screen's data work. It reads the source id, name and image URL, pages
 * articles from the content-search endpoint in blocks of 20, and tracks and toggles the follow
 * state. loadData resets the offset and the id and type lists; loadNextData appends to them, using
 * the loadOffset and loadState it shares with loadData. itemIds and itemTypes keep each non-type-7
 * article in list order for ArticleVPActivity, while the change and scroll methods find an article
 * by id in the adapter. HTTP exceptions reach interceptHttpError, which chooses the full error
 * layout or the load-more error by whether loadOffset is still 0.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.SearchContentRequest;
import com.drabera.yoyu.http.response.ContentSearchModel;
import com.drabera.yoyu.http.response.IsAttentionModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class SubscribeDetailBiz extends SKYBiz<ISubscribeDetailActivity> implements ISubscribeDetailBiz {

    /**
     * Each request covers rows start through start + PAGE_SIZE - 1, for example 0 to 19 and then
     * 20 to 39.
     */
    private static final int PAGE_SIZE = 20;

    long subscribeId;
    String subscribeName;
    /**
     * Count of articles received so far and the next request's start index; 0 also means no page
     * has arrived yet.
     */
    int loadOffset = 0;
    /**
     * 0 after a full page, so more may follow, and 1 after a short page, which stops loadNextData.
     */
    int loadState;
    List<Long> itemIds;
    List<Integer> itemTypes;
    /**
     * 0 means not followed; doAttention reads this to pick follow or unfollow.
     */
    int attentionState = 0;

    @Override
    public void init(Bundle extras) {
        // Null extras leave subscribeId at 0 and skip both the header and the follow query.
        if (null != extras) {
            subscribeId = extras.getLong(ISubscribeDetailActivity.KEY_ID);
            subscribeName = extras.getString(ISubscribeDetailActivity.KEY_NAME);
            String subscribeUrl = extras.getString(ISubscribeDetailActivity.KEY_URL);
            ui().setTop(subscribeUrl,subscribeName);
            biz(ISubscribeDetailBiz.class).isAttention(subscribeId);
        }
    }

    @Override
    public void loadData() {
        // Resetting the offset and lists makes a refresh start over rather than append.
        loadOffset = 0;
        itemIds = new ArrayList<>();
        itemTypes = new ArrayList<>();
        SearchContentRequest requestData = new SearchContentRequest();
        requestData.start = loadOffset;
        requestData.end = loadOffset + PAGE_SIZE - 1;
        requestData.vcityId = HNAHelper.getFileManage().cityId;
        requestData.sourceId = subscribeId;
        Gson gson = new Gson();
        ContentSearchModel respModel = httpBody(http(ISearchHttp.class).contentSearch(gson.toJson(requestData)));

        // A non-zero status shows the HTTP error layout instead of the list.
        if (respModel.status.code != 0) {
            showHttpError();
        } else {
            int size = respModel.data.searchResult.details.size();
            if (size == 0) {
                ui().closeLoading();
                ui().showEmptyLayout(1);
            } else {
                for (RecommendModel.Item item : respModel.data.searchResult.details) {
                    // isRead is set from getLookState for each id before display.
                    item.isRead = HNAHelper.getMapManage().getLookState(item.id);
                    // Type 7 items stay in the shown list but are left out of itemIds and
                    // itemTypes, so the article pager skips them.
                    if (item.type != 7) {
                        itemIds.add(item.id);
                        itemTypes.add(item.type);
                    }
                }
                loadOffset = size;
                // A full page (size > 19) keeps loadState 0; 12 items instead set loadState 1 and
                // loadOffset 12, and paging stops.
                if (size > PAGE_SIZE - 1) {
                    loadState = 0;
                } else {
                    loadState = 1;
                }
                // placeholder for the load-more footer
                respModel.data.searchResult.details.add(null);
                ui().setItems(respModel.data.searchResult.details, loadState);
            }


        }
    }

    @Override
    public void loadNextData() {
        if (loadState == 1) {
            return;
        }

        SearchContentRequest requestData = new SearchContentRequest();
        requestData.start = loadOffset;
        requestData.end = loadOffset + PAGE_SIZE - 1;
        requestData.vcityId = HNAHelper.getFileManage().cityId;
        requestData.sourceId = subscribeId;
        Gson gson = new Gson();
        ContentSearchModel respModel = httpBody(http(ISearchHttp.class).contentSearch(gson.toJson(requestData)));

        if (respModel.status.code != 0) {
            // A failed status leaves loadOffset unchanged, so the next attempt asks for the same
            // range; 2 is the state interceptHttpError also uses.
            ui().setLoadMoreState(2);
        } else {
            int size = respModel.data.searchResult.details.size();
            for (RecommendModel.Item item : respModel.data.searchResult.details) {
                item.isRead = HNAHelper.getMapManage().getLookState(item.id);
                if (item.type != 7) {
                    itemIds.add(item.id);
                    itemTypes.add(item.type);
                }
            }
            // For example, offset 20 plus a page of 20 gives 40, the start of the following
            // request.
            loadOffset = loadOffset + size;
            if (size > PAGE_SIZE - 1) {
                loadState = 0;
            } else {
                loadState = 1;
            }

            ui().addNextData(respModel.data.searchResult.details, loadState);
        }
    }

    @Override
    public void doAttention() {
        // attentionState changes only through isAttention or updateAttention, not here.
        if (attentionState == 0) {
            HNAHelper.common(IUserCommon.class).attention(subscribeId, subscribeName);
        } else {
            HNAHelper.common(IUserCommon.class).cancelAttention(subscribeId, subscribeName);
        }
    }



    @Override
    public void isAttention(long id) {
        IsAttentionModel isAttentionModel = httpBody(http(IAppHttp.class).isAttention(id));
        // On a non-zero status attentionState keeps its previous value, which is 0 at start.
        if (isAttentionModel.status.code == 0) {
            attentionState = isAttentionModel.data.isFocused;
            ui().updateAttention(isAttentionModel.data.isFocused);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // loadOffset 0 means no page has arrived, so the whole screen shows the error; otherwise
        // only the footer switches to state 2.
        if (loadOffset == 0) {
            showHttpError();
        } else {
            ui().setLoadMoreState(2);
        }
        return super.interceptHttpError(e);
    }

    @Override
    public void goArticle(long articleId) {
        // index stays 0 when articleId is not in itemIds, such as a type-7 item, so the pager
        // opens at the first article.
        int index = 0;
        int size = itemIds.size();
        for (int i = 0; i < size; i++) {
            if (articleId == itemIds.get(i)) {
                index = i;
                break;
            }
        }
        ArticleVPActivity.launch(itemIds, itemTypes, index);
    }

    @Override
    public void changePraiseState(long articleId, int isPraise) {
        // The null check skips the footer, and only the first item whose id matches is changed.
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item listBean = (RecommendModel.Item) adapter().getItems().get(i);
            if (listBean != null && listBean.id == articleId) {
                listBean.isPraise = isPraise;
                // A praise adds 1 and an unpraise subtracts 1; only the praise branch also calls
                // refreshAdapter(null) before the single-row notify.
                if (listBean.isPraise == 1) {
                    listBean.praiseCount = listBean.praiseCount + 1;
                    refreshAdapter(null);
                } else {
                    listBean.praiseCount = listBean.praiseCount - 1;
                }
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void changeCollectState(long articleId, int isCollect) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item listBean = (RecommendModel.Item) adapter().getItems().get(i);
            if (listBean != null && listBean.id == articleId) {
                listBean.isCollect = isCollect;
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void updateAttention(int state) {
        attentionState = state;
        ui().updateAttention(state);
    }

    @Override
    public void scrollPositionIndex(long id) {
        // i is the adapter position handed to the activity's smooth scroll; nothing scrolls if the
        // id is absent.
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item listBean = (RecommendModel.Item) adapter().getItems().get(i);
            if (listBean != null && listBean.id == id) {
                ui().scrollPositionIndex(i);
                break;
            }

        }
    }

    @Override
    public void changeLookState(long articleId) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item listBean = (RecommendModel.Item) adapter().getItems().get(i);
            if (listBean != null && listBean.id == articleId) {
                // Marks the row read in memory only; on the next load getLookState sets isRead
                // again.
                listBean.isRead = 1;
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

}
