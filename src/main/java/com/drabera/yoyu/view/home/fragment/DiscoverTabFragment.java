/*
 * Shows one tab of discover content as a refreshable list with load-more. build wires the layout,
 * state views, adapter and swipe refresh into the SKY base fragment, and initData adds the
 * pull-down tip header and the floating view. User actions (swipe, reload, bottom reached) call
 * the biz, and the biz calls back into setData, addNextData, setLoadMoreState, showTip and the
 * show* state methods. Each show* override stops the swipe spinner that load, toTop and
 * loadLocalIfEmpty start. The footer is always the adapter's last row, so new pages are inserted
 * in front of it.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNADiscoverHeader;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.adapter.DiscoverTabAdapter;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.home.view.CenterLayoutManager;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.ufreedom.floatingview.Floating;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

public class DiscoverTabFragment extends SKYFragment<IDiscoverTabBiz> implements IDiscoverTabFragment, SKYRefreshListener {
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout hnaFrameLayout;
    @BindView(R.id.tv_error_tip)
    public TextView tvErrorTip;
    @BindView(R.id.tv_tip)
    public TextView tvBizTip;
    /**
     * Created in initData and handed to the adapter, which uses it for its floating effects.
     */
    Floating floatingView;

    /**
     * Puts path under KEY_TYPE and id under KEY_ID in the argument bundle, which must be set
     * before the fragment is attached.
     */
    public static DiscoverTabFragment newInstance(int path, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, path);
        bundle.putLong(KEY_ID, id);
        DiscoverTabFragment discoverTabFragment = new DiscoverTabFragment();
        discoverTabFragment.setArguments(bundle);
        return discoverTabFragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_discover_tab);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.layoutEmptyId(R.layout.layout_discover_empty);
        builder.layoutBizErrorId(R.layout.interrest_biz_error);
        builder.recyclerviewAdapter(new DiscoverTabAdapter(this));
        builder.recyclerviewLinearManager(new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Registers this fragment as the swipe listener, so a pull-to-refresh gesture calls
        // onRefresh.
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        setupHeader();
        tvBizTip.setText("登录后查看你关注的内容源的最新内容");
        // The cast holds because build installed a DiscoverTabAdapter.
        DiscoverTabAdapter tabAdapter = (DiscoverTabAdapter) adapter();
        floatingView = new Floating(getActivity());
        tabAdapter.setFloating(floatingView);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The header's tip text view, taken in setupHeader and written by showTip.
     */
    TextView tipView;
    /**
     * Non-null only while a tip is shown; showTip uses it as a guard so that only one tip runs at
     * a time.
     */
    private CountDownTimer countDownTimer;

    /**
     * The frame is disabled, so its header is opened from code by showTip's autoRefresh. The
     * header is also added as a UI handler, so it follows the frame's refresh states.
     */
    private void setupHeader() {
        hnaFrameLayout.setEnabled(false);
        HNADiscoverHeader header = new HNADiscoverHeader(getContext());
        tipView = header.getTip();
        hnaFrameLayout.disableWhenHorizontalMove(true);
        hnaFrameLayout.setKeepHeaderWhenRefresh(true);
        hnaFrameLayout.setDurationToCloseHeader(1000);
        hnaFrameLayout.setHeaderView(header);
        hnaFrameLayout.setResistance(1.7f);
        // A ratio of 1.0 makes the refresh trigger distance equal to the header height, and
        // resistance 1.7 slows the drag.
        hnaFrameLayout.setRatioOfHeaderHeightToRefresh(1.0f);
        hnaFrameLayout.addPtrUIHandler(header);
    }

    @Override
    public void onRefresh() {
        biz().refresh();
    }

    @OnClick({R.id.tv_reload, R.id.tv_subscribe, R.id.tv_login})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_reload:
                load();
                break;
            case R.id.tv_subscribe:
                // 跳转到订阅
                IHomeBiz homeBiz = biz(IHomeBiz.class);
                homeBiz.setSelectSubscribe();
                break;
            case R.id.tv_login:
                LoginDialogFragment.newLoginInstance().showAllowingStateLoss(getFragmentManager());
                break;
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showBizError() {
        super.showBizError();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public boolean onScrolledToBottom() {
        // A null adapter still lets loadNextData run; only the error state of the footer blocks
        // it.
        DiscoverTabAdapter adapter = (DiscoverTabAdapter) adapter();
        // no next page is requested while the footer shows an error
        if (adapter == null || adapter.getState() != LoadMoreUtils.STATE_ERROR) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void load() {
        // Posting to the swipe layout shows the spinner once the view is laid out, and only then
        // starts loadData, which runs on the HTTP thread.
        swipRefesh().post(() -> {
            swipRefesh().setRefreshing(true);
            biz().loadData();
        });
    }


    @Override
    public void setData(List<DiscoverTabModel> data, int state) {
        showContent();
        // Replaces all items, then redraws the footer through setLoadMoreState.
        adapter().setItems(data);
        setLoadMoreState(state);
    }

    @Override
    public void addNextData(List<DiscoverTabModel> data, int state) {
        DiscoverTabAdapter adapter = (DiscoverTabAdapter) adapter();
        adapter.setState(state);
        // The footer's position is itemCount-1, so rows are inserted there and the footer moves
        // down. With 11 rows, the footer is at 10; 5 new items are notified as 10..14 and the
        // footer ends at 15.
        int footerView = adapter().getItemCount() - 1;
        adapter().getItems().addAll(footerView, data);
        adapter().notifyItemRangeInserted(footerView, data.size());
    }

    @Override
    public void setLoadMoreState(int state) {
        // Only the last row, the footer, is redrawn after its state changes.
        int footerView = adapter().getItemCount() - 1;
        DiscoverTabAdapter adapter = (DiscoverTabAdapter) adapter();
        adapter.setState(state);
        adapter().notifyItemChanged(footerView);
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
    public void toTopAndLoad() {
        recyclerView().scrollToPosition(0);
        load();
    }

    @Override
    public void toTop() {
        // The result is 0 only when the first row is fully visible; -1 (no fully visible row) and
        // any other value lead to the scroll branch instead.
        int index = ((LinearLayoutManager) layoutManager()).findFirstCompletelyVisibleItemPosition();

        if (index == 0) {
            // When the list is already at the top, path 0 refreshes through onRefresh while other
            // paths reload with load. When it is not at the top, the list only scrolls and nothing
            // is reloaded.
            if(biz().path() == 0)
                swipRefesh().post(() -> {
                    swipRefesh().setRefreshing(true);
                    onRefresh();
                });
            else
            load();
        }
        else {
            recyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void showTip(int count) {
        // Calls made while a tip is still showing are ignored until the 3-second timer finishes.
        if (countDownTimer == null) {
            // Swipe refresh is turned off while the header tip is open so the two refresh views do
            // not overlap.
            swipRefesh().setEnabled(false);
            HNAHelper.getPullManage().autoRefresh(hnaFrameLayout);
            // A count of 0 selects discover_tip_null; any other count is formatted into
            // discover_tip.
            tipView.setText(count != 0 ? tipView.getContext().getString(R.string.discover_tip, count) : tipView.getContext().getString(R.string.discover_tip_null, count));
            // 3000 ms in total; the 1000 ms ticks do nothing.
            countDownTimer = new CountDownTimer(1000 * 3, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // After the views are unbound the frame is null, so only the guard is cleared.
                    if (hnaFrameLayout == null) {
                        countDownTimer = null;
                        return;
                    }
                    swipRefesh().setEnabled(true);
                    hnaFrameLayout.refreshComplete();
                    // Clearing the timer lets the next showTip display again.
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }


    @Override
    public void scrollPositionIndex(int position) {
        layoutManager().smoothScrollToPosition(recyclerView(), null, position);
    }

    @Override
    public void setErrorTip(String msg) {
        tvErrorTip.setText(msg);
    }


    public void loadLocalIfEmpty() {
        // Runs only when items were never set (null), not when the list is merely empty.
        if (adapter().getItems() == null)
            swipRefesh().post(() -> {
                // Checked again inside the posted task because the view may be gone by the time it
                // runs.
                if (swipRefesh() != null) {
                    swipRefesh().setRefreshing(true);
                }
                biz().loadLocalData();
            });
    }
}
