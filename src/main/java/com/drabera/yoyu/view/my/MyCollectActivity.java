/*
 * Shows the user's collected content as a paged list with pull-to-refresh and a load-more footer,
 * in the same way as the attention list. initData hands the adapter a Floating view and asks the
 * biz for page 1. Scrolling to the bottom asks for the next page unless one is already loading.
 * The biz replies through setItems, addNextData, setLoadMoreState and closeLoading. The list from
 * setItems ends with a footer slot, so later pages are inserted just before the last item.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.adapter.CollectAdapter;
import com.ufreedom.floatingview.Floating;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

public class MyCollectActivity extends SKYActivity<IMyCollectBiz> implements IMyCollectActivity, SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public static void intent(View view) {
        // Opens the screen with a transition animation based on the tapped view.
        HNAHelper.display(ICheckDisplay.class).intentAnimation(MyCollectActivity.class, view, null);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_collect);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        skyBuilder.layoutStateId(R.id.flState);
        skyBuilder.recyclerviewId(R.id.recyclerView);
        skyBuilder.layoutHttpErrorId(R.layout.http_error);
        skyBuilder.recyclerviewAdapter(new CollectAdapter(this));
        skyBuilder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        // This activity is the refresh listener, so a pull calls onRefresh and reloads page 1.
        skyBuilder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        skyBuilder.recyclerviewColorResIds(R.color.orange);
        // collect_empty is shown inside flState when the biz reports no content.
        skyBuilder.layoutEmptyId(R.layout.collect_empty);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast works because build installed a CollectAdapter. The adapter receives the same
        // Floating instance that this activity keeps.
        floating = new Floating(this);
        ((CollectAdapter) adapter()).setFloatingView(floating);
        this.swipRefesh().setRefreshing(false);
        mTvTitle.setText(R.string.my_collect);
        this.biz().loadData();
    }


    @Override
    public boolean onScrolledToBottom() {
        // If a load-more is already running, this scroll is ignored, so a page is not fetched
        // twice. The method returns false either way.
        if (LoadMoreUtils.isLoadingMore(this.recyclerView(), this.adapter())) return false;
        this.biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        this.biz().loadData();
    }

    @OnClick({R.id.rl_title_back, R.id.tv_reload, R.id.toolbar})
    public void onViewClick() {
        // Closes the screen.
        finish();
    }

    @OnClick({R.id.rl_title_back, R.id.toolbar, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                this.biz().loadData();
                break;
            case R.id.toolbar:
                // Tapping the toolbar scrolls the list back to its first item.
                this.recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                onKeyBack();
                break;
        }
    }

    @Override
    public void setItems(List<CollectionModel.Content> dataList, int loadMoreState) {
        // Brings the content view back from the empty or error state before the new items are set.
        this.showContent();
        this.closeLoading();
        this.adapter().setItems(dataList);
        this.setLoadMoreState(loadMoreState);
    }

    @Override
    public void closeLoading() {
        this.swipRefesh().setRefreshing(false);
    }

    @Override
    public void setLoadMoreState(int loadMoreState) {
        LoadMoreUtils.setLoadMoreState(this.recyclerView(), this.adapter(), loadMoreState);
    }

    @Override
    public void addNextData(List<CollectionModel.Content> dataList, int loadMoreState) {
        // New items go before the trailing footer. With 5 items and the footer, the count is 6, so
        // the page is inserted at index 5.
        this.adapter().addList(this.adapter().getItemCount() - 1, dataList);
        this.setLoadMoreState(loadMoreState);
    }

    @Override
    public void removeItem(int position) {
        // The adapter drops the item at that position from its data and animates it out.
        this.adapter().delete(position);
    }

    /**
     * Created in initData and shared with the adapter for the life of the activity.
     */
    private Floating floating;
}
