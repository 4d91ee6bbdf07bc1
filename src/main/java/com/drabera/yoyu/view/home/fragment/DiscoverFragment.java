/*
 * Hosts the discover list. build wires up the layout, adapter, linear layout and pull-to-refresh,
 * and initData starts the first load. The biz calls back into setData, addNextData and
 * addFirstCity with the rows it builds. Refresh, reload and toTop all end in the biz's load, while
 * reaching the bottom asks the biz for the next page.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.view.home.adapter.DiscoverAdapter;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

public class DiscoverFragment extends SKYFragment<IDiscoverBiz> implements IDiscoverFragment, SKYRefreshListener {
    /**
     * Stores the id under "key_id", which DiscoverBiz.initBiz reads back.
     */
    public static DiscoverFragment newInstance(String discoverId) {
        final Bundle bundle = new Bundle();
        bundle.putString("key_id", discoverId);
        final DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_discover);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutLoadingId(R.layout.loading_discover);
        builder.recyclerviewAdapter(new DiscoverAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.yellow);
        return builder;
    }

    @Override
    protected void initData(Bundle data) {
        showLoading();
        load();
        // Pull-to-refresh is allowed only while the first visible child's top is at or below the
        // list's top edge. An empty list counts as top 0, so refresh stays on. The check runs on
        // scroll state changes, not on every scrolled pixel.
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int toppadding = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    toppadding = recyclerView.getChildAt(0).getTop();
                }
                swipRefesh().setEnabled(toppadding >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads the tabs as well as this page's content.
        biz(IDiscoverVPBiz.class).loadTab();
        biz().load();
    }

    @Override
    public void load() {
        // Posting defers the spinner and the request to the refresh view's queue, so they run
        // after the current work on the UI thread.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().load();
            }
        });
    }

    @Override
    public void setData(List<DiscoverModel> data, LoadMoreEnum loadmoreState) {
        // Leaves the loading or error layout and stops the spinner before the rows replace the
        // whole list.
        showContent();
        swipRefesh().setRefreshing(false);
        recyclerAdapter().setItems(data);
        ((DiscoverAdapter) recyclerAdapter()).setLoadMoreState(loadmoreState);
    }

    @Override
    public void toTop() {
        recyclerView().scrollToPosition(0);
        // The scroll to the top happens before the reload so that the refreshed first page is in
        // view.
        load();
    }

    @Override
    public boolean onScrolledToBottom() {
        // Each bottom scroll reaches the biz, which decides from hasNext whether to fetch.
        biz().loadnext();
        return false;
    }

    @Override
    public void addNextData(List<DiscoverModel.Item> data, LoadMoreEnum loadmoreState) {
        ((DiscoverAdapter) recyclerAdapter()).addHotItems(data);
        ((DiscoverAdapter) recyclerAdapter()).setLoadMoreState(loadmoreState);
    }

    @Override
    public void addFirstCity(DiscoverModel.Item item) {
        ((DiscoverAdapter) recyclerAdapter()).addCityGuideItem(item);
    }

    @OnClick(R.id.tv_reload)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                load();
                break;
            default:
        }
    }
}
