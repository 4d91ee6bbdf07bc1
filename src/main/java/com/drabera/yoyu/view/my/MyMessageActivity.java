/*
 * Shows the user's message list in a RecyclerView with swipe-to-refresh, paging on scroll,
 * single-row delete and a clear-all dialog, while IMyMessageBiz makes the requests. build sets up
 * the layout, adapter, toolbar and the error and empty layouts, and initData shows the refresh
 * spinner and starts the first load. The biz then calls back setData, addNextData,
 * setLoadMoreState, closeLoading or refreshAdapter to update the list and its load-more footer.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.MessageModel;
import com.drabera.yoyu.view.my.adapter.MessageAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYRefreshListener;

public class MyMessageActivity extends SKYActivity<IMyMessageBiz>
        implements IMyMessageActivity, SKYRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Opens this screen through ICheckDisplay, passing v to intentAnimation.
     */
    public static void intent(View v) {
        HNAHelper.display(ICheckDisplay.class).intentAnimation(MyMessageActivity.class, v, null);
    }

    /**
     * One handler serves the four views bound by id; any other id falls through the switch and
     * nothing happens.
     */
    @OnClick({R.id.rl_title_back, R.id.tv_reload, R.id.toolbar, R.id.rl_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.tv_reload:
                biz().loadData();
                break;
            case R.id.toolbar:
                // Tapping the toolbar jumps the list back to the first row.
                recyclerView().scrollToPosition(0);
                break;
            case R.id.rl_del:
                showClearDialog();
                break;
        }
    }

    private void showClearDialog() {
        String msg = HNAHelper.getInstance().getResources().getString(R.string.tip_clear_msg);
        HNAHelper.display(IDialogDisplay.class).showTipDialog("清空消息",
                msg,
                HNAHelper.getInstance().getResources().getString(R.string.cancel_clear),
                HNAHelper.getInstance().getResources().getString(R.string.confirm_clear),
                R.color.orange,
                true,
                new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int which) {
                        // Button 1 only dismisses the dialog; button 2 dismisses it and asks the
                        // biz to clear all messages; any other value does nothing.
                        switch (which) {
                            case 1:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                biz().clearMsg();
                                break;
                        }
                    }
                });
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_message);

        //设置 toolbar
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_message);

        //设置 layoutState
        builder.layoutStateId(R.id.flState);

        //设置 RecyclerView
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutHttpErrorId(R.layout.http_error);
        builder.recyclerviewAdapter(new MessageAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null, false);
        // This activity is passed as the refresh listener, so a pull-down calls onRefresh.
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        builder.recyclerviewColorResIds(R.color.orange);
        builder.layoutEmptyId(R.layout.message_empty);

        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(mTvTitle.getContext().getString(R.string.my_message));
        // The spinner is turned on before the first load, and setData or closeLoading turns it off
        // again.
        swipRefesh().setRefreshing(true);
        biz().loadData();
    }

    @Override
    public boolean onScrolledToBottom() {
        // Skips the request while a load-more is already in progress, so fast scrolling does not
        // send duplicate page requests; the method returns false in every case.
        if (!LoadMoreUtils.isLoadingMore(recyclerView(), adapter())) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public void setData(List<MessageModel.Message> list, int loadMoreState) {
        showContent();
        swipRefesh().setRefreshing(false);
        // Replaces every row; the list built by the biz already ends with a null entry.
        adapter().setItems(list);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void setLoadMoreState(int state) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), state);
    }

    @Override
    public void addNextData(List<MessageModel.Message> list, int loadMoreState) {
        // Inserts before the last adapter item, which after setData is the trailing null, so that
        // entry stays at the end; with 11 items, for example, the new page goes in at index 10.
        adapter().addList(adapter().getItemCount() - 1, list);
        setLoadMoreState(loadMoreState);
    }

    @Override
    public void closeLoading() {
        swipRefesh().setRefreshing(false);
    }


    @Override
    public void refreshAdapter(int position) {
        // Removes the row at position and then redraws the whole list.
        adapter().delete(position);
        adapter().notifyDataSetChanged();
    }
}
