/*
 * Hosts the interest list: a RecyclerView using InterestAdapter inside a swipe-refresh layout,
 * with a state frame that can switch to an HTTP error layout. Three paths start a load, each
 * calling InterestBiz.loadData: first display, the reload button on the error layout, and a pull
 * to refresh. setItems, showContent and showHttpError each turn the refresh spinner off.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.home.adapter.InterestAdapter;
import com.drabera.yoyu.view.home.model.InterestModel;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class InterestFragment extends SKYFragment<IInterestBiz> implements SwipeRefreshLayout.OnRefreshListener, IInterestFragment {
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_interest);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new InterestAdapter(this));
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        builder.recyclerviewColorResIds(R.color.orange);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // View.post queues the runnable on the UI thread, so the spinner and the first load start
        // once the refresh layout is in place.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().loadData();
            }
        });
    }

    @OnClick({R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:

                // Uses the same posted start as initData, so a retry from the error layout shows
                // the spinner while loading again.
                swipRefesh().post(new Runnable() {
                    @Override
                    public void run() {
                        swipRefesh().setRefreshing(true);
                        biz().loadData();
                    }
                });

                break;
        }
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void setItems(List<InterestModel> data) {
        // Leaves the loading or error state before the adapter's rows are replaced by the new
        // list.
        showContent();
        swipRefesh().setRefreshing(false);
        adapter().setItems(data);
    }
}
