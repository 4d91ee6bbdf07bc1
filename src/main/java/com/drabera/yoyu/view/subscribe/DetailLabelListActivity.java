/*
 * Shows the list of articles under one label, with a subscribe toggle in the title bar. The static
 * start methods pack subscribe state, label id, name and type into a Bundle. initData hands that
 * Bundle to the biz before fetching the first page, and the biz then drives this screen through
 * the IDetailLabelListActivity callbacks. Swipe refresh and the reload view refetch from the
 * start, reaching the bottom asks for the next page, and the load-more state sent with each batch
 * decides whether more is requested.
 */
package com.drabera.yoyu.view.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.home.view.CenterLayoutManager;
import com.drabera.yoyu.view.subscribe.adapter.DetailLabelAdapter;
import com.ufreedom.floatingview.Floating;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

public class DetailLabelListActivity
        extends SKYActivity<IDetailLabelListBiz>
        implements IDetailLabelListActivity, SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_right)
    ImageView mIvSub;

    private Floating floating;

    /**
     * Builds the same Bundle as start, but also passes the given view to the display helper's
     * animated intent.
     */
    public static void startWithAnimation(int sub, long id, String name, View view, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SUB, sub);
        bundle.putLong(KEY_ID, id);
        bundle.putString(KEY_NAME, name);
        bundle.putInt(KEY_TYPE, type);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(DetailLabelListActivity.class, view, bundle);
    }

    public static void start(int sub, long id, String name, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SUB, sub);
        bundle.putLong(KEY_ID, id);
        bundle.putString(KEY_NAME, name);
        bundle.putInt(KEY_TYPE, type);
        HNAHelper.display(IYoYuDisplay.class).intent(DetailLabelListActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        // The builder collects layout, state, error, empty and recycler setup by resource id, and
        // swipe refresh reports to this activity through onRefresh.
        builder.layoutId(R.layout.activity_detail_label);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_label);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewAdapter(new DetailLabelAdapter(this));
        builder.recyclerviewLinearManager(new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        builder.layoutEmptyId(R.layout.sub_detail_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // initBundle must run before getData, because it stores the label id and type that the
        // request is built from and sets the title.
        biz().initBundle(bundle);
        biz().getData();
        // The adapter receives this Floating helper, which is tied to the activity.
        floating = new Floating(this);
        ((DetailLabelAdapter) adapter()).setFloating(floating);
    }

    @Override
    public void setTitle(int isSub, String name) {
        mTvTitle.setText(name);
        updateSub(isSub);
    }

    @Override
    public void updateSub(int isSub) {
        // Only 0 shows the off icon; any other value counts as subscribed.
        if (isSub == 0) {
            mIvSub.setBackgroundResource(R.mipmap.ic_subscibe_off);
        } else {
            mIvSub.setBackgroundResource(R.mipmap.ic_subscibe_on);
        }
    }

    @Override
    public void setItems(List<RecommendModel.Item> mList, int loadMoreState) {
        // Switches from the loading, error or empty state to content and stops the refresh spinner
        // before the whole list is replaced.
        showContent();
        swipRefesh().setRefreshing(false);
        adapter().setItems(mList);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void setLoadMoreState(int loadMoreState) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), loadMoreState);
    }

    @Override
    public void addNextData(List<RecommendModel.Item> mList, int loadMoreState) {
        // Inserts before the last adapter item, which is the trailing null slot the biz appends to
        // the first page, so that slot stays at the end.
        adapter().addList(adapter().getItemCount() - 1, mList);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void scrollPositionIndex(int position) {
        layoutManager().smoothScrollToPosition(recyclerView(), null, position);
    }

    /**
     * Clicks arrive through the view binding, which routes all four ids here.
     */
    @OnClick({R.id.rl_title_back, R.id.tv_reload, R.id.rl_right, R.id.toolbar})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;

            case R.id.tv_reload:// http error reload
                biz().getData();
                break;
            case R.id.toolbar:
                // Tapping the toolbar jumps straight to the top without animation.
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_right:// subscribe check
                biz().doSubscribe();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onScrolledToBottom() {
        // Skips the request while a load is already in progress, so repeated bottom events do not
        // ask for the same page twice.
        if (!LoadMoreUtils.isLoadingMore(recyclerView(), adapter())) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull to refresh restarts paging from the first page.
        biz().getData();
    }
}
