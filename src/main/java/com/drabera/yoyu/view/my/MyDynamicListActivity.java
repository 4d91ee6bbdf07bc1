/*
 * Shows the user's dynamics as a paged list with pull-to-refresh, plus loading, error and empty
 * views, and applies the list changes its biz requests. initData shows the loading view and starts
 * the first load with the pull-down frame disabled; setData later shows the content and enables
 * the frame. Reaching the bottom asks for the next page, and pulling down reloads from the start.
 * The biz calls back to append pages, drop or redraw a row, set the title count or show the empty
 * state.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IDynamic;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.view.my.adapter.DynamicListAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class MyDynamicListActivity extends SKYActivity<IMyDynamicListBiz> implements PullDownListener, IMyDynamicListActivity, SKYFooterListener {
    /**
     * 标题+n动态
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //    布局
    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_dynamic_list);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new DynamicListAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        builder.recyclerviewLoadingMore(this);
        builder.layoutLoadingId(R.layout.loading_my);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutEmptyId(R.layout.layout_empty);
        return builder;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.my_dynamics));
        HNAHelper.getPullManage().setup(this, frameLayout, this);
        showLoading();
        // The pull-down frame stays disabled until setData runs, so an empty first result never
        // enables it.
        frameLayout.setEnabled(false);
        biz().load();
    }

    /**
     * 到达底部开始加载下一页
     */
    @Override
    public boolean onScrolledToBottom() {
        // While a pull-down refresh is running, no next page is requested and true is returned.
        // Otherwise the next page is requested and false is returned.
        if (frameLayout.isRefreshing()) {
            return true;
        }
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
        tvTitle.setText(getResources().getString(R.string.my_dynamics) + "(0)");
        mImg.setImageResource(R.mipmap.ic_no_dynamic);
        mEmptyText.setText(R.string.empty_dynamic);

    }

    @Override
    public void setData(List<DynamicModel.Dynamic> list) {
        showContent();
        frameLayout.setEnabled(true);
        recyclerAdapter().setItems(list);
    }

    @Override
    public void AddNextData(List<DynamicModel.Dynamic> list) {
        // Inserts the new rows before the last item, the load-more entry appended by the biz, then
        // redraws that entry so it shows its updated state. For example, with 11 items (10 rows
        // plus the entry), the new rows start at index 10.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    @Override
    public void setArticleTitle(int str) {
        // For a count of 5, the title becomes the base string followed by "(5)".
        tvTitle.setText(getResources().getString(R.string.my_dynamics) + "(" + str + ")");
    }

    @Override
    public void refreshAdapter(int position) {
        // The empty view is chosen from the locally stored dynamics list, checked before the row
        // is removed from the adapter.
        if (HNAHelper.interfaces(IDynamic.class).getModelList().size() == 0) {
            showEmpty();
        }
        recyclerAdapter().delete(position);
        recyclerAdapter().notifyItemChanged(position);
    }

    @Override
    public DynamicModel.Dynamic getData(int position) {
        return (DynamicModel.Dynamic) recyclerAdapter().getItem(position);
    }

    @Override
    public void refreshItem(DynamicModel.Dynamic dynamic, int position) {
        // Passes the dynamic as a change payload so the adapter can rebind just that row.
        recyclerAdapter().notifyItemChanged(position, dynamic);
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick() {
        finish();
    }
}
