package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.view.home.adapter.AttentionAdapter;
import com.drabera.yoyu.view.home.model.AttentionModel;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

/**
 * Attention list screen: a three-column grid with pull-to-refresh, whose data comes from the biz
 * through loadData.
 */
public class MyAttentionFragment extends SKYFragment<IMyAttentionBiz> implements IMyAttentionFragment, SKYRefreshListener {
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_attention);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.layoutBizErrorId(R.layout.interrest_biz_error);
        builder.recyclerviewAdapter(new AttentionAdapter(this));
        // Three columns per row, scrolling vertically.
        builder.recyclerviewGridLayoutManager(GridLayoutManager.VERTICAL, 3, null, null);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        builder.layoutEmptyId(R.layout.attention_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spinner is shown before the first load, so every result path (setItems,
        // showHttpError, showBizError, closeLoading) turns it off again.
        swipRefesh().setRefreshing(true);
        biz().loadData();
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public boolean onScrolledToBottom() {
        // Returning false means no page is ever requested past the first load.
        return false;
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void setLoadMoreState(int loadMoreState) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), loadMoreState);
    }

    @Override
    public void removeItem(int position) {
        // The adapter drops the item from its own list and notifies the removal itself.
        adapter().delete(position);
    }

    @Override
    public void setItems(List<AttentionModel> items) {
        // The spinner stops before the content is swapped in, so it also stops after a manual
        // refresh.
        swipRefesh().setRefreshing(false);
        showContent();
        adapter().setItems(items);
    }

    @Override
    public void showHttpError() {
        // The error layout is shown first, then the refresh indicator is cleared so it does not
        // spin over it.
        super.showHttpError();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showBizError() {
        super.showBizError();
        swipRefesh().setRefreshing(false);
    }

    @OnClick({
            R.id.tv_reload,
            R.id.tv_login
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload:
                biz().loadData();
                break;
            case R.id.tv_login:
                // The state-loss variant lets the dialog open even when the fragment state has
                // already been saved.
                LoginDialogFragment.newLoginInstance().showAllowingStateLoss(getFragmentManager());
                break;
        }
    }
}
