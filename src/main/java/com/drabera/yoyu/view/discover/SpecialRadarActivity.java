/*
 * Shows a pull-to-refresh list of special radar entries for a path given at launch, with a price
 * sort toggle and a filter dialog. initData passes the bundle to the biz and starts the first
 * load. The biz answers through setData, addNextData, setEmpty or hideLoading; of these, setData,
 * setEmpty and hideLoading stop the refresh spinner. Scrolling to the bottom asks for the next
 * page, while a pull or a reload tap fetches the first page again. The empty layout and the state
 * frame are never shown together.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.SpecialRadarModel;
import com.drabera.yoyu.view.discover.adapter.SpecialRadarAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

public class SpecialRadarActivity extends SKYActivity<ISpecialRadarBiz> implements ISpecialRadarActivity,
        SKYRefreshListener {

    /**
     * The path is passed under KEY for the biz's initBundle to read.
     */
    public static void start(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, path);
        HNAHelper.display(IYoYuDisplay.class).intent(SpecialRadarActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_specialradar);
        builder.toolbarIsOpen(true);
        builder.layoutStateId(R.id.flState);
        builder.toolbarLayoutId(R.layout.toolbar_back);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.recyclerviewAdapter(new SpecialRadarAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        // This activity is the list's refresh listener, so it receives onRefresh and
        // onScrolledToBottom.
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.yellow);

        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The loading view stays until setData calls showContent.
        showLoading();
        tvTitle.setText(R.string.title_specialradar);
        biz().initBundle(bundle);
        // initBundle runs first so the biz has its path before load starts loadData.
        load();
    }


    @OnClick({R.id.toolbar, R.id.rl_title_back, R.id.filter_layout, R.id.tv_reload, R.id.price_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.toolbar:
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.filter_layout:
                display(IDialogDisplay.class).showFilterDialog();
                break;
            case R.id.tv_reload:
                load();
                break;
            case R.id.price_layout:
                togglePriceSort();
                break;
            default:
                break;
        }
    }


    @BindView(R.id.flState)
    FrameLayout mFlStateLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.img_price)
    ImageView mImgPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public boolean onScrolledToBottom() {
        biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull gesture already shows the layout's spinner, so this calls the biz directly
        // without posting.
        biz().loadData();
    }


    @Override
    public void load() {
        // Posting to the SwipeRefreshLayout delays showing the spinner and starting loadData until
        // the view's queue runs them, after the current call, such as initData, has returned.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().loadData();
            }
        });
    }

    @Override
    public void setData(List<SpecialRadarModel.RadarContentList> data, LoadMoreEnum state) {
        setEmptyVisible(false);
        showContent();
        swipRefesh().setRefreshing(false);
        // The new list replaces all items, and then the paging state is applied to the adapter.
        recyclerAdapter().setItems(data);
        setLoadMoreState(state);
    }

    @Override
    public void addNextData(List<SpecialRadarModel.RadarContentList> data, LoadMoreEnum state) {
        // New items go in before the adapter's last row. With 11 rows shown they are inserted at
        // index 10, so that last row stays at the end.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, data);
        setLoadMoreState(state);
    }

    /**
     * The cast holds because build installs a SpecialRadarAdapter.
     */
    @Override
    public void setLoadMoreState(LoadMoreEnum state) {
        ((SpecialRadarAdapter) recyclerAdapter()).setLoadMoreEnum(state);
    }

    @Override
    public void setEmpty() {
        swipRefesh().setRefreshing(false);
        setEmptyVisible(true);
    }

    @Override
    public void hideLoading() {
        swipRefesh().setRefreshing(false);
    }

    // 0 = not sorted by price, 1 = inverted order, 2 = normal order
    private int sortState;

    /**
     * The state moves from 0 to 1, then to 2, 1, 2 and so on. The first tap picks inverted order,
     * later taps alternate, and the unsorted state 0 is never restored. Each tap sets the matching
     * icon and sends the new state to the biz.
     */
    private void togglePriceSort() {
        if (sortState == 0) {
            sortState = 1;
        } else if (sortState == 1) {
            sortState = 2;
        } else if (sortState == 2) {
            sortState = 1;
        }
        if (sortState == 1) {
            mImgPrice.setBackgroundResource(R.mipmap.ic_sort_inverted);
        } else if (sortState == 2) {
            mImgPrice.setBackgroundResource(R.mipmap.ic_sort_order);
        }
        biz().setPriceSort(sortState);
    }

    /**
     * The empty layout and the state frame swap visibility, so only one of them is on screen at a
     * time.
     */
    private void setEmptyVisible(boolean isVisiable) {
        if (isVisiable) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mFlStateLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mFlStateLayout.setVisibility(View.VISIBLE);
        }
    }
}
