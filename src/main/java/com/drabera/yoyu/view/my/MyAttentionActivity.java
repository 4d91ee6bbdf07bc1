/*
 * Shows the user's followed sources as a paged list with pull-to-refresh and a load-more footer.
 * initData and onRefresh ask the biz for page 1, and scrolling to the bottom asks for the next
 * page unless a load is already running. The biz replies through setItems, addNextData,
 * setLoadMoreState and closeLoading. The list handed to setItems ends with a null footer slot, and
 * later pages are inserted just before it. The static helpers open this screen, or MyFansActivity
 * for another user.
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
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.view.my.adapter.AttentionAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

public class MyAttentionActivity extends SKYActivity<IMyAttentionBiz> implements IMyAttentionActivity, SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Opens the screen with a transition animation based on the tapped view.
     */
    public static void intent(View view) {
        HNAHelper.display(ICheckDisplay.class).intentAnimation(MyAttentionActivity.class, view, null);
    }

    /**
     * Opened from another user's page, with the user, the user's gender and where it comes from: the
     * users that user follows, which MyFansActivity lists with the follows type (0).
     */
    public static void startForUser(long userId, int userGender, int intentType) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putInt("userGender", userGender);
        bundle.putInt("intent_type", intentType);
        bundle.putInt("type", 0);
        HNAHelper.display(IYoYuDisplay.class).intent(MyFansActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_attention);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        // flState hosts the content, empty and HTTP-error layouts that showContent and the biz
        // switch between.
        skyBuilder.layoutStateId(R.id.flState);
        skyBuilder.recyclerviewId(R.id.recyclerView);
        skyBuilder.layoutHttpErrorId(R.layout.http_error);
        skyBuilder.recyclerviewAdapter(new AttentionAdapter(this));
        skyBuilder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        // Registers this activity as the refresh listener, so a pull calls onRefresh, which
        // reloads page 1.
        skyBuilder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        skyBuilder.recyclerviewColorResIds(R.color.orange);
        skyBuilder.layoutEmptyId(R.layout.attention_empty);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes sure the refresh spinner is off before the first load.
        this.swipRefesh().setRefreshing(false);
        mTvTitle.setText(R.string.my_attention);
        this.biz().loadData();
    }

    @Override
    public boolean onScrolledToBottom() {
        // If a load-more is already under way, the scroll event is ignored, so one page is never
        // requested twice. The method returns false in both cases.
        if (LoadMoreUtils.isLoadingMore(this.recyclerView(), this.adapter())) return false;
        this.biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        this.biz().loadData();
    }

    @Override
    public void setItems(List<AttentionModelHttp.Attention> dataList, int loadMoreState) {
        // Switches the state layout back to the content view in case the empty or error view was
        // shown before.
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
    public void addNextData(List<AttentionModelHttp.Attention> dataList, int loadMoreState) {
        // Inserts before the trailing footer slot. For example, 10 items plus the footer give a
        // count of 11, so the new page goes in at index 10 and the footer stays last.
        this.adapter().addList(this.adapter().getItemCount() - 1, dataList);
        this.setLoadMoreState(loadMoreState);
    }

    @Override
    public void removeItem(int position) {
        this.adapter().delete(position);
    }

    @OnClick({R.id.rl_title_back, R.id.toolbar, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                this.biz().loadData();
                break;
            case R.id.toolbar:
                // Tapping the toolbar jumps back to the top of the list.
                this.recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_title_back:
                onKeyBack();
                break;
        }
    }

}
