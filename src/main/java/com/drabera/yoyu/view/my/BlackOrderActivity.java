package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.BlackModel;
import com.drabera.yoyu.view.my.adapter.BlackOrderAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

/**
 * Shows a paged, pull-to-refresh list of blacklist entries backed by BlackOrderBiz. First load,
 * refresh and reload all call loadData, which replaces the list, and scrolling to the bottom calls
 * loadNextData, which appends a page. The biz ends each first page with a null item, so later
 * pages go in before that last slot and item counts include it. The biz's state codes are 0 after
 * a page that reports more, 1 after the last page, and 2 after a failed or empty next-page load.
 */
public class BlackOrderActivity extends SKYActivity<IBlackOrderBiz> implements IBlackOrderActivity, SKYRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public static void intent(View v) {
        HNAHelper.display(IDialogDisplay.class).intentAnimation(BlackOrderActivity.class, v, null);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_black_order);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        skyBuilder.layoutStateId(R.id.flState);
        skyBuilder.recyclerviewId(R.id.recyclerView);
        skyBuilder.layoutHttpErrorId(R.layout.http_error);
        skyBuilder.recyclerviewAdapter(new BlackOrderAdapter(this));
        skyBuilder.recyclerviewLinearLayoutManager(1, null, null, false);
        skyBuilder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        skyBuilder.recyclerviewColorResIds(R.color.orange);
        skyBuilder.layoutEmptyId(R.layout.black_empty);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle state) {
        // The spinner is shown by hand for the first load, and setData or closeLoading turns it
        // off again.
        swipRefesh().setRefreshing(true);
        mTvTitle.setText(R.string.black_order_list);
        biz().loadData();
    }

    @Override
    public boolean onScrolledToBottom() {
        // Skips the request while a load-more is already running, so one scroll does not fetch the
        // same page twice; returns false in every case.
        if (!LoadMoreUtils.isLoadingMore(recyclerView(), adapter())) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @OnClick({R.id.rl_title_back, R.id.tv_reload, R.id.toolbar})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                // A tap on the toolbar jumps the list back to the top.
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.tv_reload:
                biz().loadData();
                break;
        }
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void setLoadMoreState(int state) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), state);
    }

    @Override
    public void setData(List<BlackModel.Black> items, int loadMoreState) {
        showContent();
        swipRefesh().setRefreshing(false);
        adapter().setItems(items);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void addNextData(List<BlackModel.Black> items, int loadMoreState) {
        // Inserts before the trailing null slot. Example: 10 entries plus the slot give a count of
        // 11, so the new page goes in at position 10.
        adapter().addList(adapter().getItemCount() - 1, items);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void refreshAdapter(int position) {
        // A count of 2 is one entry plus the trailing slot. Deleting it would leave only the slot,
        // so the list is reloaded instead, and an empty result shows the empty layout. With a
        // count of 5, the row at position is deleted directly.
        if (adapter().getItemCount() == 2) {
            biz().loadData();
        } else {
            adapter().delete(position);
        }
    }
}
