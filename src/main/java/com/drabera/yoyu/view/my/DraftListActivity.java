/*
 * Screen listing saved drafts, backed by a biz that does the loading. build sets up the layout,
 * title bar, a linear RecyclerView with a loading footer, and the loading and empty layouts.
 * initData shows the loading state and asks for page one. The biz answers through setData,
 * addDataNext, deleteAdapterItem or setEmptyData. Pull refresh reloads from page one, and reaching
 * the bottom asks for the next page unless a refresh is running.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.view.my.adapter.DraftListAdapter;
import com.drabera.yoyu.view.my.model.DraftListModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

/**
 * 草稿箱列表 Activity
 */
public class DraftListActivity extends SKYActivity<IDraftListBiz> implements PullDownListener, IDraftListActivity, SKYFooterListener {

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Opens this screen through the app display helper without passing any extras.
     */
    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(DraftListActivity.class);
    }



    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_draft_list);
        //配置事件
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        //配置RecyclerView
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new DraftListAdapter(this));
        builder.recyclerviewLinearLayoutManager(1, null, new DefaultItemAnimator());
        // Registers this activity as the footer listener, so onScrolledToBottom runs when the list
        // end is reached.
        builder.recyclerviewLoadingMore(this);
        //显示的状态
        builder.layoutLoadingId(R.layout.loading_my);
        builder.layoutEmptyId(R.layout.layout_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.title_draft));
        // Pull refresh is wired up but disabled until setData re-enables it, so a pull cannot
        // start a second load while the first one is still pending.
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        showLoading();
        frameLayout.setEnabled(false);
        biz().load();
    }

    @OnClick(R.id.rl_title_back)
    public void onClick() {
        finish();
    }

    /**
     * Runs the normal back behaviour and returns true to mark the key as handled.
     */
    @Override
    public boolean onKeyBack() {
        onBackPressed();
        return true;
    }

    /**
     * loadingmore保持滑动
     */
    @Override
    public boolean onScrolledToBottom() {
        // While a pull refresh is running, the next-page request is skipped so that a refresh and
        // a page load do not overlap.
        if (frameLayout.isRefreshing()) return true;
        biz().loadDataNext();
        return false;
    }

    @Override
    public void onRefresh() {
        biz().load();
    }

    @Override
    public void setData(List<DraftListModel> list, long count) {
        // Re-enables pull refresh, fills the title's count format with the total (for example 35),
        // and replaces all rows; the list may end with the biz's footer row.
        showContent();
        frameLayout.setEnabled(true);
        String countFormat = getResources().getString(R.string.title_draft_count);
        tvTitle.setText(String.format(countFormat,count));
        recyclerAdapter().setItems(list);

    }

    @Override
    public void addDataNext(List<DraftListModel> list) {
        // The last adapter item is the footer. An empty page only redraws it, since the biz has
        // already switched the shared footer's type. Otherwise the new rows are inserted just
        // before it, so it stays last.
        if (list.size() < 1) recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
        else
            recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
    }

    @Override
    public void deleteAdapterItem(int position) {
        // After the first row is removed, the row now at index 1 is redrawn. When no items remain
        // at all, the empty state replaces the list.
        recyclerAdapter().delete(position);
        if (position == 0)
            recyclerAdapter().notifyItemChanged(1);
        if (recyclerAdapter().getItemCount() < 1) setEmptyData();
    }

    @Override
    public void setEmptyData() {
        showEmpty();
        // The zero count is built by concatenation here instead of with the count format that
        // setData uses.
        tvTitle.setText(getString(R.string.title_draft) + "(" + 0 + ")");
        mImg.setImageResource(R.mipmap.ic_no_draft_article);
        mEmptyText.setText(R.string.empty_draft);
    }
}
