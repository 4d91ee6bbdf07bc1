/*
 * Fetches hot subscription pages for HotSubscribeActivity and tracks paging. getHotSubscribe loads
 * page 1 and leaves page at 2, and loadNextData requests the current page and then advances it.
 * The server's has-next flag decides the footer state. The class also flips one label's subscribe
 * flag when told of a change.
 */
package com.drabera.yoyu.view.subscribe;

import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.HotSubscribeModel;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class HotSubscribeBiz extends SKYBiz<IHotSubscribeActivity>
        implements IHotSubscribeBiz {
    /**
     * page is the next page to request; a value of 1 means nothing has loaded, which
     * interceptHttpError uses to choose the full error screen.
     */
    private int page = 1;
    private boolean hasMore;
    private int loadMoreState;
    int position;

    @Override
    public void getHotSubscribe() {
        // the first page is always requested, so paging starts over
        page = 1;
        HotSubscribeModel model = httpBody(http(IHomeHttp.class).getHotSubscribeList(1));
        if (model.status.code != 0) {// error
            ui().closeLoading();
            showHttpError();
        } else {
            // A missing data block, a missing list or an empty list shows the empty layout.
            if (model.data == null || model.data.hotLabelList == null || model.data.hotLabelList.size() < 1) {// no data
                ui().closeLoading();
                showEmpty();
            } else {// have data
                if (model.status.code == 0) {// success
                    // After page 1 loads, page becomes 2 for the first loadNextData.
                    page += 1;
                    hasMore = model.data.isHasNext;
                    loadMoreState = 0;
                    if (!hasMore) {
                        loadMoreState = 1; // 底部显示没有更多数据
                    }
                    // 手动添加一个空数据
                    model.data.hotLabelList.add(null);
                    ui().setItems(model.data.hotLabelList, loadMoreState);
                }
            }
        }
    }

    @Override
    public void loadNextData() {
        // Both guards must pass: the last response said there is a next page, and the footer is
        // not in the no-more state.
        if (hasMore) {
            if (loadMoreState != 1) {
                HotSubscribeModel model = httpBody(http(IHomeHttp.class).getHotSubscribeList(page));
                if (model.status.code != 0) {// error
                    ui().closeLoading();
                    ui().setLoadMoreState(2);
                } else {
                    page += 1;
                    hasMore = model.data.isHasNext;
                    loadMoreState = 0;
                    if (!hasMore) {
                        loadMoreState = 1; // 底部显示没有更多数据
                    }
                    ui().addNextData(model.data.hotLabelList, loadMoreState);
                }
            }
        }
    }

    @Override
    public void updateItem(int isSub) {
        // Uses the stored position, which stays 0 in this class until something assigns it.
        ui().updateItem(position, isSub);
    }

    @Override
    public void updateLabel(long labelId, int isSub) {
        int size = adapter().getItems().size();
        for (int i = 0; i < size; i++) {
            HotSubscribeModel.HotSubscribe item = (HotSubscribeModel.HotSubscribe) adapter().getItem(i);
            // The null check skips the footer slot at the end of the list.
            if (item != null && item.labelId == labelId) {
                item.isSubscribe = isSub == 1;
                adapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException ex) {
        if (page == 1) {
            ui().closeLoading();
            showHttpError();
        } else {
            ui().setLoadMoreState(2);
        }
        return super.interceptHttpError(ex);
    }
}
