/*
 * Lists popular subscriptions in a refreshable, paged recycler. initData turns the spinner on and
 * asks the biz for the first page. The biz answers through setItems, addNextData, setLoadMoreState
 * and closeLoading, while updateItem adjusts one row's subscribe flag and count in place.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.HotSubscribeModel;
import com.drabera.yoyu.view.subscribe.adapter.HotSubscribeAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

/**
 * Description: 热门订阅
 */
public class HotSubscribeActivity extends SKYActivity<IHotSubscribeBiz>
        implements IHotSubscribeActivity,
        SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_hot_subscribe);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewAdapter(new HotSubscribeAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        return builder;
    }

    public static void intent(View v) {
        // Opens with no Bundle, so the screen takes no arguments; the given view is used for the
        // animated transition.
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(HotSubscribeActivity.class, v, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spinner is turned on here because the first fetch is not started by a pull gesture.
        swipRefesh().setRefreshing(true);
        mTvTitle.setText(R.string.hot_subscribe);
        biz().getHotSubscribe();
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            // title back
            case R.id.rl_title_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void setItems(List<HotSubscribeModel.HotSubscribe> list, int loadMoreState) {
        showContent();
        swipRefesh().setRefreshing(false);
        adapter().setItems(list);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void updateItem(int position, int isSub) {
        HotSubscribeModel.HotSubscribe item = (HotSubscribeModel.HotSubscribe) adapter().getItem(position);
        // isSub 1 marks the row subscribed and adds one to its count; any other value unmarks it
        // and subtracts one.
        if (isSub == 1) {
            item.subscriptionCount++;
            item.isSubscribe = true;
        } else {
            item.subscriptionCount--;
            item.isSubscribe = false;
        }
        // Only that row is rebound, so the scroll position is kept.
        adapter().notifyItemChanged(position);
    }

    @Override
    public void addNextData(List<HotSubscribeModel.HotSubscribe> list, int loadMoreState) {
        swipRefesh().setRefreshing(false);
        // New rows go before the last item, which is the null footer slot the biz appends to the
        // first page.
        adapter().addList(adapter().getItemCount() - 1, list);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void setLoadMoreState(int loadMoreState) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), loadMoreState);
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }

    @Override
    public boolean onScrolledToBottom() {
        // Requests the next page only when no load is in progress; the biz also ignores the call
        // once there are no more pages.
        if (!LoadMoreUtils.isLoadingMore(recyclerView(), adapter())) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at page 1.
        biz().getHotSubscribe();
    }
}
