/*
 * Runs user searches. search fetches the first page and loadNextData appends later ones, sharing
 * query, offset and loadMoreState. Each return path of search, and any HTTP error caught in
 * interceptHttpError, ends with setHotelFinish. isLogin puts follow and unfollow actions behind
 * login.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.response.SearchUserModel;
import com.drabera.yoyu.view.search.ISearchBiz;

import java.util.List;

import jc.sky.core.exception.SKYHttpException;

class UserBiz extends ContentBiz<IUserFragment> implements IUserBiz {

    /**
     * Shared by search and loadNextData. It is null until a page with results arrives, and
     * NOT_MORE makes loadNextData return at once.
     */
    com.drabera.yoyu.common.loadmore.LoadMoreEnum loadMoreState;

    @Override
    public void search(String query) {
        if (handleSearchInput(query)) {
            biz(ISearchBiz.class).setHotelFinish();
            return;
        }
        httpCancel();
        offset = 0;
        this.query = query;
        // One row more than the 30 shown is requested, and its presence signals a further page.
        SearchUserModel searchUserModel = httpBody(http(ISearch.class).searchUser(this.query, offset, 31));

        if (searchUserModel.status.code != 0) {
            this.query = null;
            this.init();
            biz(ISearchBiz.class).setHotelFinish();
            return;
        }
        List<SearchUserModel.Detail> details = searchUserModel.data.searchResult.details;
        if (details != null && details.size() > 0) {
            // Example: 31 rows back gives offset 30, the 31st row is removed and the state is
            // LOADING. 12 rows back gives offset 11 and NOT_MORE.
            offset = details.size()-1;
            if (details.size() > 30) {
                details.remove(offset);
                loadMoreState = com.drabera.yoyu.common.loadmore.LoadMoreEnum.LOADING;
            } else {
                loadMoreState = com.drabera.yoyu.common.loadmore.LoadMoreEnum.NOT_MORE;
            }

            // A null entry goes at each end of the list. addNextData later inserts new rows in
            // front of the trailing one.
            details.add(0, null);
            details.add(null);
            ui(IUserFragment.class).setData(details, loadMoreState, this.query);
        } else {
            this.init();
            ui().showEmptyTip(query);
        }
        biz(ISearchBiz.class).setHotelFinish();
    }

    @Override
    public void loadNextData() {
        if(loadMoreState == com.drabera.yoyu.common.loadmore.LoadMoreEnum.NOT_MORE) {
            return;
        }
        // Here offset and offset+31 are passed as the range arguments, where search passed 0 and
        // 31.
        SearchUserModel searchUserModel = httpBody(http(ISearch.class).searchUser(query, offset, offset + 31));
        // On a non-zero status the server's message is toasted, and offset and state stay as they
        // were, so the next scroll asks again.
        if (searchUserModel.status.code != 0) {
            HNAHelper.toast().show(searchUserModel.status.message);
            return;
        }
        List<SearchUserModel.Detail> details = searchUserModel.data.searchResult.details;
        if (details != null && details.size() > 0) {
            // Example: offset 30 and 31 rows back gives offset 60, drops the extra row and keeps
            // LOADING. An empty reply changes nothing.
            offset += details.size()-1;
            if (details.size() > 30) {
                details.remove(details.size()-1);
                loadMoreState = com.drabera.yoyu.common.loadmore.LoadMoreEnum.LOADING;
            } else {
                loadMoreState = com.drabera.yoyu.common.loadmore.LoadMoreEnum.NOT_MORE;
            }
            ui(IUserFragment.class).addNextData(details, loadMoreState);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // An offset of 0, as after a failed first request, drops the query, while a larger offset
        // keeps it. In both cases the init view comes back and true is returned.
        if (this.offset == 0) {
            this.query = null;
        }
        this.init();
        biz(ISearchBiz.class).setHotelFinish();
        return true;
    }

    @Override
    public void isLogin(final long userId, int attentionOrNot) {
        if (!HNAHelper.getUserManage().isLoggedIn()) {
            ui(IUserFragment.class).login();
            return;
        }

        if (HNAHelper.getUserManage().getUser().getUserId() != userId) {
            // attentionOrNot 3 follows the user at once. Any other value asks for confirmation
            // before unfollowing. A row whose id matches the logged-in user does nothing.
            if (attentionOrNot == 3) {
                HNAHelper.common(ICommon.class).attention(userId);
            } else {
                display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.tip_cancel_attention_user),
                        HNAHelper.getInstance().getString(R.string.confirm),
                        HNAHelper.getInstance().getString(R.string.cancel),
                        0, true, new TipDialogFragment.ITip() {
                            @Override
                            public void onButtonClick(int pos) {
                                switch (pos) {
                                    case 1: //取消关注
                                        HNAHelper.common(ICommon.class).cancelAttention(userId);
                                        display(IDialogDisplay.class).hideTipDialog();
                                        break;
                                    // Button 2 closes the dialog without unfollowing.
                                    case 2:
                                        display(IDialogDisplay.class).hideTipDialog();
                                        break;
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void updateData() {
        ui(IUserFragment.class).updateVisibleItem();
    }
}
