/*
 * Screen for a collection list with pull-to-refresh and load-more. build wires the layout, a
 * vertical RecyclerView using ArticleListFragmentAdapter, and the loading, error and empty
 * layouts. initData shows the loading state and asks the biz for the first page. The biz answers
 * through the IArticleListFragment methods: setData replaces the rows, AddNextData inserts them
 * before the footer, and showNoData or closeLoading handle the other outcomes.
 */
package com.drabera.yoyu.view.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.my.adapter.ArticleListFragmentAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYFooterListener;

public class ArticleListFragment extends SKYFragment<IArticleListBiz> implements PullDownListener,IArticleListFragment,SKYFooterListener{

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;


    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_article_list);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new ArticleListFragmentAdapter(this,1));
        builder.recyclerviewLinearLayoutManager(OrientationHelper.VERTICAL, null, new DefaultItemAnimator());
        // The fragment itself receives onScrolledToBottom, which triggers fetching further pages.
        builder.recyclerviewLoadingMore(this);

        //设置加载出错和空数据的2个界面，以及加载时显示的界面
        builder.layoutLoadingId(R.layout.loading_my);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.layoutEmptyId(R.layout.layout_empty);

        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HNAHelper.getPullManage().setup(getContext(), frameLayout, this);
        showLoading();
        // Pull-down stays disabled until setData enables it, so no refresh can start before a
        // first page arrives; if the first load ends empty or with an error, it stays disabled.
        frameLayout.setEnabled(false);
        biz().load();
    }

    @Override
    public void onRefresh() {
        //重新刷新资讯列表
        biz().load();
    }

    @OnClick({R.id.tv_reload})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_reload:
                //重新刷新资讯列表
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
        }
    }

    @Override
    public void showNoData() {
        //显示没有数据
        showEmpty();

        // Set after showEmpty, so the empty state shows the collection icon and text.
        mImg.setImageResource(R.mipmap.ic_no_collect);
        mEmptyText.setText(R.string.empty_collection);

    }

    @Override
    public void setData(List<CollectionModel.Content> list) {
        //这里应该设置列表数据
        showContent();
        frameLayout.setEnabled(true);
        // setItems replaces the whole list, so a pull refresh drops the rows loaded from later
        // pages.
        recyclerAdapter().setItems(list);
    }

    @Override
    public void AddNextData(List<CollectionModel.Content> list) {
        // Inserts before the footer, which is the last row. Example: 10 items plus the footer give
        // a count of 11. The new 5 items go in at index 10 and the footer moves to 15. With the
        // count now 16, notifyItemChanged(15) redraws the footer using the biz's updated
        // pageIndex.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, list);
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);       //刷新底部状态
    }

    @Override
    public void refresh(int position) {
        // The row is deleted locally at once; load replaces the list when its response arrives.
        biz().load();
        recyclerAdapter().delete(position);
    }

    @Override
    public void closeLoading() {
        frameLayout.refreshComplete();
    }

    @Override
    public boolean onScrolledToBottom() {
        // While a pull refresh runs, this returns true and requests no page; otherwise it requests
        // the next page and returns false.
        if(frameLayout.isRefreshing()){
            return true;
        }else{
            biz().loadNextData();
            return false;
        }
    }
}
