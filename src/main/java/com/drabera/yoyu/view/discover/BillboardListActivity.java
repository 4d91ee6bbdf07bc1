/*
 * Shows a billboard list page: a collapsing header image above a RecyclerView that the biz fills
 * one page at a time. load and pull-to-refresh both call biz().loadData, which sends the header
 * image to showImg and the rows (header, items, footer) to setData. Reaching the bottom asks the
 * biz for the next page, which arrives through addNextData. While the page is resumed, the
 * AppBarLayout offset turns pull-to-refresh on only when the bar is fully expanded.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.discover.adapter.BillboardListAdapter;
import com.drabera.yoyu.view.discover.model.BillboardListViewModel;

import java.util.List;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

/**
 * 精彩榜单列表
 */
public class BillboardListActivity extends SKYActivity<IBillboardListBiz>
        implements AppBarLayout.OnOffsetChangedListener, IBillboardListActivity, SKYRefreshListener {
    @BindView(R.id.iv_bg)
    ScaleImageView  ivBg;
    @BindView(R.id.app_bar_layout)
    AppBarLayout    appBarLayout;

    /**
     * These two extras keys must match the ones BillboardListBiz.initBiz reads.
     */
    public static void launch(String billboardId, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("key_billboard_id", billboardId);
        bundle.putString("key_cid", cid);
        HNAHelper.display(IYoYuDisplay.class).intent(BillboardListActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_billboard_list);
        builder.tintIs(false);
        builder.tintFitsSystem(false);
        builder.layoutStateId(R.id.flState);
        builder.layoutLoadingId(R.layout.loading_theme);
        builder.layoutHttpErrorId(R.layout.http_error_billboard);
        builder.tintColor(android.R.color.transparent);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.yellow);
        builder.recyclerviewAdapter(new BillboardListAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        load();
    }

    @Override
    public boolean onScrolledToBottom() {
        biz().loadNextData();
        return false;
    }

    @Override
    public void load() {
        // Posting lets setRefreshing take effect after the layout is attached, both from initData
        // and from the reload button.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().loadData();
            }
        });
    }

    @Override
    public void showImg(String url) {
        Glide.with(this)
             .load(url)
             .asBitmap()
             .centerCrop()
             .into(ivBg);
    }

    @Override
    public void setData(List<BillboardListViewModel> models) {
        // setData replaces every row, header and footer included, so a refresh discards pages
        // loaded earlier.
        swipRefesh().setRefreshing(false);
        recyclerAdapter().setItems(models);
    }

    @Override
    public void addNextData(List<BillboardListViewModel> models) {
        // New rows go in at itemCount - 1, just before the footer, which always stays last. The
        // footer is then rebound so the load state updated by the biz redraws. For example, with a
        // header, 10 items and a footer (12 rows), the new rows start at index 11 and the footer
        // moves to the new last index.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, models);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @OnClick({R.id.tv_reload,R.id.rl_title_back,R.id.rl_title_back_error,R.id.toolbar})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.toolbar:
                // Expanding the bar and scrolling to row 0 together bring the page back to its top
                // state.
                appBarLayout.setExpanded(true);
                recyclerView().scrollToPosition(0);
                break;
            case R.id.tv_reload:
                load();
                break;
            case R.id.rl_title_back:
            case R.id.rl_title_back_error:
                finish();
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(swipRefesh() != null) {
            // verticalOffset is 0 when the bar is fully expanded and negative while it collapses.
            // Refresh is therefore allowed only at the very top; elsewhere a downward swipe
            // expands the bar.
            if (verticalOffset >= 0) {
                swipRefesh().setEnabled(true);
            } else {
                swipRefesh().setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLanding();
        SKYKeyboardUtils.hideSoftInput(this);
        // The listener is added in onResume and removed in onPause, so offset callbacks arrive
        // only while the page is in the foreground.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
}
