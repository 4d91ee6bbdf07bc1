/*
 * Shows the home list in a two-column staggered grid with pull-to-refresh, and forwards loads to
 * the biz through load, onRefresh and onScrolledToBottom. setData puts a TopMarginModel in front
 * of the biz's list, so each adapter position is one more than the item's index in that list.
 * addNextData inserts each new page just before the last adapter item, which stays the footer the
 * biz appended. The biz reads items back through getData and redraws them through updateItem.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;
import com.drabera.yoyu.view.home.model.TopMarginModel;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

public class HomePageFragment extends SKYFragment<IHomePageBiz> implements IHomePageFragment, SKYRefreshListener {
    @BindView(R.id.float_btn)
    TextView mFloatBtn;
    /**
     * Cached in initData so that the scroll listener can reach it.
     */
    private StaggeredGridLayoutManager layoutManager;

    public static HomePageFragment newInstance(long keyId) {
        final Bundle bundle = new Bundle();
        bundle.putLong("key_id", keyId);
        final HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_homepage);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutLoadingId(R.layout.loading_home);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.yellow);
        builder.recyclerviewAdapter(new HomePageAdapter(this));
        builder.recyclerviewStaggeredGridyoutManager(StaggeredGridLayoutManager.VERTICAL, 2, null, null, false);
        return builder;
    }

    @Override
    protected void initData(Bundle data) {
        inflateCommentsTip();
        showLoading();
        layoutManager = (StaggeredGridLayoutManager) recyclerLayoutManager();
        // GAP_HANDLING_NONE stops the manager from moving items between columns on its own; the
        // scroll listener below reassigns spans instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView().setItemAnimator(new DefaultItemAnimator());

        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll state change drops the cached span assignments, so the next layout
                // recomputes which column each item goes in.
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        load();
    }

    @Override
    public void load() {
        // Posted so that the spinner and the request start from the refresh view's queue after the
        // current UI work.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().loadData();
            }
        });
    }

    private void inflateCommentsTip() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_comments_tip, null);
    }

    @Override
    public void setData(List<HomePageModel.ContentEntity> contentEntities) {
        showContent();
        final TopMarginModel topMarginModel = new TopMarginModel();
        topMarginModel.showTopMargin = true;
        // The top margin goes at index 0, ahead of the entries and the footer. This changes the
        // list the biz passed in.
        contentEntities.add(0, topMarginModel);
        recyclerAdapter().setItems(contentEntities);
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void addNextData(List<HomePageModel.ContentEntity> contentEntities) {
        // Inserts the page before the last item, which is the footer. Example: with 17 items
        // (margin, 15 entries, footer) the new page goes in at 16, the footer moves to the new
        // last position, and that position is redrawn for its updated page.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, contentEntities);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override
    public void udpateItem(HomePageModel.ContentEntity entity, int pos) {
        // Passes the entity as a payload so that the adapter redraws only that row.
        recyclerAdapter().notifyItemChanged(pos, entity);
    }

    @Override
    public void toTopAndLoad() {
        recyclerView().scrollToPosition(0);
        load();
    }

    @Override
    public HomePageModel.ContentEntity getData(int pos) {
        // An empty adapter gives null, so HomePageBiz.updateItem skips the change.
        if (recyclerAdapter().getItemCount() < 1) {
            return null;
        }
        return (HomePageModel.ContentEntity) recyclerAdapter().getItem(pos);
    }

    @Override
    public void updateItem(HomePageModel.ContentEntity contentEntity, int pos) {
        recyclerAdapter().notifyItemChanged(pos, contentEntity);
    }

    @OnClick({R.id.float_btn, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                load();
                break;
        }
    }

    @Override
    public boolean onScrolledToBottom() {
        // Every bottom scroll reaches the biz, which fetches only while hasNext is 1.
        biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull refresh calls loadData directly, because the swipe itself already shows the
        // spinner.
        biz().loadData();
    }
}
