/*
 * Loads and pages a label's article feed for the detail screen and keeps the subscribe state shown
 * in its title. getData resets paging and requests the first range, and loadNextData continues
 * from offset. Both record the ids and types of non-type-7 items in parallel lists, which
 * goArticle uses to open the pager at the tapped article. The other methods scan the adapter's
 * items by id to update praise, collect, read state or scroll position, skipping the trailing null
 * slot.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.ContentSearchModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class DetailLabelListBiz
        extends SKYBiz<IDetailLabelListActivity>
        implements IDetailLabelListBiz {

    /**
     * Filled from the launch Bundle; a labelType of 1 selects the isTwo variant of the feed
     * request.
     */
    private long labelId;
    private int labelType;

    /**
     * 是否已经订阅
     */
    private int subscribeState;

    /**
     * 标签名称
     */
    private String labelName;
    /**
     * offset counts every item received so far, type 7 included, and is the start index of the
     * next request. A value of 0 also tells interceptHttpError that no page has loaded.
     */
    int offset = 0;
    /**
     * articleIds and articleTypes grow together, index for index, and getData recreates both.
     */
    List<Long> articleIds;
    List<Integer> articleTypes;
    /**
     * 0 after a full page came back, 1 after a short last page, which stops loadNextData.
     */
    int loadMoreState;

    @Override
    public void initBundle(Bundle bundle) {
        // With a null Bundle nothing is stored or shown, and the label id and type stay 0.
        if (bundle != null) {
            subscribeState = bundle.getInt(IDetailLabelListActivity.KEY_SUB);
            labelId = bundle.getLong(IDetailLabelListActivity.KEY_ID);
            labelName = bundle.getString(IDetailLabelListActivity.KEY_NAME);
            labelType = bundle.getInt(IDetailLabelListActivity.KEY_TYPE);
            // set show title / sub
            ui().setTitle(subscribeState, labelName);
            biz(IInterestBiz.class).updateQuantity(labelId);
        }
    }

    @Override
    public void setIsSub(int subscribeState) {
        this.subscribeState = subscribeState;
    }

    @Override
    public void doSubscribe() {
        if (subscribeState == 0) {// 未订阅，去订阅
            HNAHelper.common(IUserCommon.class).addSubscribe(labelId, labelName, 0);
        } else {
            // Any non-zero state cancels the subscription. Neither branch changes subscribeState
            // here; it changes only in initBundle, setIsSub and updateLabel.
            HNAHelper.common(IUserCommon.class).cancelSubscribe(labelId, 3);
        }
    }

    @Override
    public void updateTitle(int subscribeState) {
        // Only redraws the icon; the stored state is left as it is.
        ui().updateSub(subscribeState);
    }

    @Override
    public void getData() {
        // articleID
        articleIds = new ArrayList<>();
        articleTypes = new ArrayList<>();
        // Because offset is reset before the request, a failure here is treated as a first-page
        // error.
        offset = 0;

        List<Integer> labelIds = new ArrayList<>();
        // The tag list holds ints, so the long label id is narrowed.
        labelIds.add((int) labelId);

        SearchRequest request = new SearchRequest();
        request.start = offset;
        // The first request spans 0 to 19; later ones span offset to offset + 19.
        request.end = 19;
        request.vcityId = HNAHelper.getFileManage().cityId;
        request.tagIds = labelIds;
        Gson gson = new Gson();
        boolean isTwo = labelType == 1;
        ContentSearchModel contentSearchModel = httpBody(
                http(ISearchHttp.class).getLabelFeeds(gson.toJson(request), isTwo)
        );

        if (contentSearchModel.status.code != 0) {// error
            showHttpError();
        } else {
            int size = contentSearchModel.data.searchResult.details.size();
            if (size == 0) {
                ui().closeLoading();
                showEmpty();
            } else {
                // Each item's read flag is refreshed from the map manager before display.
                for (RecommendModel.Item item : contentSearchModel.data.searchResult.details) {
                    item.isRead = HNAHelper.getMapManage().getLookState(item.id);
                    if (item.type != 7) {// type 7 is left out of the article list
                        articleIds.add(item.id);
                        articleTypes.add(item.type);
                    }
                }
                offset = size;

                // For example, 20 items give offset 20 and state 0, so the next request spans 20
                // to 39; 12 items give state 1 and loading stops.
                if (size > 19) {
                    loadMoreState = 0;
                } else {
                    loadMoreState = 1;
                }
                // A trailing null is appended as the footer slot, which addNextData inserts before
                // and the id scans skip.
                contentSearchModel.data.searchResult.details.add(null);
                ui().setItems(contentSearchModel.data.searchResult.details, loadMoreState);
            }
        }
    }

    @Override
    public void loadNextData() {
        List<Integer> labelIds = new ArrayList<>();
        labelIds.add((int) labelId);
        // Does nothing once the last page was short.
        if (loadMoreState != 1) {
            SearchRequest request = new SearchRequest();
            request.start = offset;
            request.end = offset + 19;
            request.vcityId = HNAHelper.getFileManage().cityId;
            request.tagIds = labelIds;
            Gson gson = new Gson();
            boolean isTwo = labelType == 1;
            ContentSearchModel contentSearchModel = httpBody(
                    http(ISearchHttp.class).getLabelFeeds(gson.toJson(request), isTwo)
            );
            if (contentSearchModel.status.code != 0) {// error
                // On a failed status, offset and the id lists stay unchanged, so the next attempt
                // repeats the same range.
                ui().setLoadMoreState(2);
            } else {
                int size = contentSearchModel.data.searchResult.details.size();
                for (RecommendModel.Item item : contentSearchModel.data.searchResult.details) {
                    item.isRead = HNAHelper.getMapManage().getLookState(item.id);
                    if (item.type != 7) {// type 7 is left out of the article list
                        articleIds.add(item.id);
                        articleTypes.add(item.type);
                    }
                }

                offset += size;
                if (size > 19) {
                    loadMoreState = 0;
                } else {
                    loadMoreState = 1;
                }
                ui().addNextData(contentSearchModel.data.searchResult.details, loadMoreState);
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // Exceptions from either request land here. With no page loaded the whole screen shows the
        // error; otherwise only the footer switches to state 2.
        if (offset == 0) {
            showHttpError();
        } else {
            ui().setLoadMoreState(2);
        }
        return super.interceptHttpError(e);
    }

    @Override
    public void goArticle(long id) {
        // The position is the index in articleIds, not in the adapter, because type-7 items are
        // absent from it. An id that is not found opens the pager at 0.
        int position = 0;
        int size = articleIds.size();
        for (int i = 0; i < size; i++) {
            if (id == articleIds.get(i)) {
                position = i;
                break;
            }
        }
        ArticleVPActivity.launch(articleIds, articleTypes, position);
    }

    @Override
    public void changePraiseState(long id, int isPraise) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item item = (RecommendModel.Item) adapter().getItems().get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                item.isPraise = isPraise;
                // A praise value of 1 adds one to the count and refreshes the adapter; any other
                // value subtracts one.
                if (item.isPraise == 1) {
                    item.praiseCount++;
                    refreshAdapter(null);
                } else {
                    item.praiseCount--;
                }
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void changeCollectState(long id, int isCollect) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item item = (RecommendModel.Item) adapter().getItems().get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                item.isCollect = isCollect;
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void scrollPositionIndex(long id) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item item = (RecommendModel.Item) adapter().getItems().get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                // The index passed for scrolling is the adapter index, which counts type-7 items.
                ui().scrollPositionIndex(i);
                break;
            }
        }
    }

    @Override
    public void changeLookState(long id) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            RecommendModel.Item item = (RecommendModel.Item) adapter().getItems().get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                item.isRead = 1;
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void updateLabel(long id, int isSub) {
        // Stores the new state so the next doSubscribe takes the right branch.
        subscribeState = isSub;
        ui().updateSub(isSub);
    }
}
