/*
 * User search results list: build sets up a vertical RecyclerView with a UserAdapter and makes the
 * fragment its scroll-to-bottom listener. initData prepares the recommend and history views before
 * IUserBiz.init. UserBiz sends pages back through setData and addNextData. login and the row
 * refresh methods serve follow actions started in IUserBiz.
 */
package com.drabera.yoyu.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.search.SearchActivity;
import com.drabera.yoyu.view.search.adapter.UserAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class UserFragment<T> extends ContentFragment<IUserBiz> implements IUserFragment, SKYFooterListener {

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_content);
        builder.recyclerviewId(R.id.rv_content);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        builder.recyclerviewAdapter(new UserAdapter(this));
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecommendView();
        initHistoryView();
        biz(IUserBiz.class).init();
    }

    @Override
    public boolean onScrolledToBottom() {
        // loadNextData is declared @Background(HTTP) in IContentBiz and returns early once the
        // state is NOT_MORE.
        biz(IUserBiz.class).loadNextData();
        return false;
    }

    @Override
    public void setData(List items, LoadMoreEnum loadMoreState, String keyWord) {
        hideEmptyTip();
        showContent();
        this.recyclerView().scrollToPosition(0);
        // The list from UserBiz already holds a null entry at each end. The keyword and load-more
        // state go to the adapter after the items.
        this.recyclerAdapter().setItems(items);
        ((UserAdapter) this.recyclerAdapter()).setKeyword(keyWord);
        ((UserAdapter) this.recyclerAdapter()).setLoadMoreStatus(loadMoreState);
    }

    @Override
    public void addNextData(List items, LoadMoreEnum loadMoreState) {
        // Inserting at itemCount-1 keeps the trailing null entry from UserBiz last. Example: with
        // 32 items (30 rows plus two nulls), 30 new rows take positions 31 to 60.
        recyclerAdapter().addList(recyclerAdapter().getItemCount()-1, items);
        ((UserAdapter) this.recyclerAdapter()).setLoadMoreStatus(loadMoreState);
    }

    @Override
    public void login() {
        SearchActivity activity = (SearchActivity) HNAHelper.screenHelper().getActivityOf(SearchActivity.class);
        // Login starts only while a SearchActivity is open, and setLanding is called on it first.
        if (activity != null) {
            activity.setLanding();
            LoginActivity.start();
        }
    }

    @Override
    public void notifyAdapter(int pos) {
        this.recyclerAdapter().notifyItemChanged(pos);
    }

    @Override
    public void updateVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Each position from the first to the last visible one, both ends included, gets
            // notifyItemChanged.
            for (; firstVisiblePosition <= lastVisiblePosition; firstVisiblePosition++) {
                this.recyclerAdapter().notifyItemChanged(firstVisiblePosition);
            }
        }
    }
}
