/*
 * Shows the user's own articles in a staggered grid with pull refresh, a loading footer, and empty
 * and HTTP-error layouts. initData tunes the grid, shows the loading state and asks the biz to
 * load. The biz answers through setData, AddNextData, setArticleTitle, showNoData or close. Pull
 * refresh and the reload view start again from load, and reaching the bottom asks for the next
 * page unless a refresh is running.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class MyArticleActivity extends SKYActivity<IMyArticleBiz> implements PullDownListener, IMyArticleActivity, SKYFooterListener {

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    /**
     * Set in initData from the builder's layout manager; the scroll listener uses it to recompute
     * spans.
     */
    private StaggeredGridLayoutManager layoutManager;

    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(MyArticleActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_article_list);
        //配置事件
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        //配置RecyclerView
        builder.recyclerviewId(R.id.recyclerView);
        // Reuses the home page adapter, so the rows are HomePageModel content entries.
        builder.recyclerviewAdapter(new HomePageAdapter(this));
        builder.recyclerviewStaggeredGridyoutManager(1, 2, null, null, false);
        builder.recyclerviewLoadingMore(this);
        //显示的状态
        builder.layoutLoadingId(R.layout.loading_my);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutEmptyId(R.layout.layout_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.my_article));
        // The cast holds only because build configured a staggered grid manager; swapping that
        // builder call for another manager would make this line throw ClassCastException.
        layoutManager = (StaggeredGridLayoutManager) recyclerLayoutManager();
        // GAP_HANDLING_NONE stops the manager from moving items on its own to close gaps, so span
        // assignments are reset from the scroll listener instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Invalidating span assignments on every scroll state change lets the grid
                // recompute item columns while automatic gap handling is off.
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only forwards to the base class.
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Pull refresh stays disabled until setData re-enables it, so no pull can start while the
        // first load is pending.
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        showLoading();
        frameLayout.setEnabled(false);
        biz().load();
    }

    /**
     * loadingmore保持滑动
     */
    @Override
    public boolean onScrolledToBottom() {
        // While a pull refresh is running, the next-page request is skipped so the two loads never
        // overlap.
        if (frameLayout.isRefreshing()) return true;
        biz().loadNextData();
        return false;
    }

    @Override
    public void onRefresh() {
        biz().load();
    }

    @Override
    public void showNoData() {
        showEmpty();
        // The empty state reuses the draft empty image, paired with the article empty text.
        tvTitle.setText(getResources().getString(R.string.my_article) + "(" + 0 + ")");
        mImg.setImageResource(R.mipmap.ic_no_draft_article);
        mEmptyText.setText(R.string.empty_article);
    }

    @Override
    public void setData(List<HomePageModel.ContentEntity> list) {
        showContent();
        frameLayout.setEnabled(true);
        recyclerAdapter().setItems(list);
    }

    @Override
    public void AddNextData(List<HomePageModel.ContentEntity> list) {
        // The last item is the footer. An empty page only redraws it; otherwise rows go in before
        // it and the footer, now at the new last index, is redrawn. Example: 11 items (10 rows
        // plus the footer) with 6 new rows become 17 items, and index 16 is refreshed.
        if (list.size() < 1) recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
        else {
            recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
            recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
        }
    }

    @Override
    public void setArticleTitle(int count) {
        // The count comes from the biz; for example, 12 gives the article title followed by (12).
        tvTitle.setText(getResources().getString(R.string.my_article) + "(" + count + ")");
    }

    @Override
    public void close() {
        // Lets the biz end this screen.
        finish();
    }

    @OnClick({R.id.rl_title_back, R.id.tv_reload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_reload:
                // Reload goes through the pull manager's autoRefresh on the frame instead of
                // calling load directly.
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
        }
    }
}
