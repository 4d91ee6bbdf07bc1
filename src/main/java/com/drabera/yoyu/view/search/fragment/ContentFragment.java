/*
 * Shows search content in two modes. A scroll view holds search history and recommended tags when
 * there are no results, and a two-column staggered grid of content items holds the results. The
 * biz pushes data through setEmptyContent, setData, addNextData, showEmptyTip and showLast.
 * Switching modes swaps the visibility of scroll and the recycler view. onScrolledToBottom asks
 * the biz for the next page only while isHasNext reports more.
 */
package com.drabera.yoyu.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.adapter.HomePageAdapter;
import com.drabera.yoyu.view.home.model.TopMarginModel;
import com.drabera.yoyu.view.search.adapter.HistoryAdapter;
import com.drabera.yoyu.view.search.adapter.RecommendAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYFooterListener;

public class ContentFragment<T> extends SKYFragment<IContentBiz> implements IContentFragment, SKYFooterListener {

    @BindView(R.id.tv_title_recommend)
    TextView tvTitleRecommend;

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_recommend)
    LinearLayout rlRecommend;
    @BindView(R.id.rl_history)
    LinearLayout rlHistory;

    /**
     * Cached by configureLayoutManager from the builder-created manager so the gap strategy can be
     * set on it.
     */
    StaggeredGridLayoutManager staggeredLayoutManager;

    RecommendAdapter recommendAdapter;

    HistoryAdapter historyAdapter;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_content);

        builder.recyclerviewId(R.id.rv_content);
        builder.recyclerviewSwipRefreshId(R.id.swipeRefresh, null);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewAdapter(new HomePageAdapter(this));

        builder.recyclerviewStaggeredGridyoutManager(StaggeredGridLayoutManager.VERTICAL,2,null,null,false);

        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Gives the results list the content_margin inset on the left and right only, with no top
        // or bottom margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView().getLayoutParams();
        int inset = getResources().getDimensionPixelOffset(R.dimen.content_margin);
        layoutParams.setMargins(inset,0,inset,0);

        configureLayoutManager();

        initRecommendView();
        initHistoryView();

        // Must run after both adapters are created, because biz init immediately calls
        // setEmptyContent, which fills them.
        biz().init();
    }

    private void configureLayoutManager() {
        staggeredLayoutManager = (StaggeredGridLayoutManager) recyclerLayoutManager();
        // GAP_HANDLING_NONE keeps the staggered layout from moving items between columns to close
        // gaps.
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    }

    void initRecommendView(){
        recommendAdapter = new RecommendAdapter(this);
        rvRecommend.setAdapter(recommendAdapter);

        // Tags are laid out four per row, and the header view is attached above the tag list.
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),spanCount);

        rvRecommend.setLayoutManager(layoutManager);

        header.attachTo(rvRecommend);
    }

    void initHistoryView(){
        historyAdapter = new HistoryAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),OrientationHelper.VERTICAL, false);
        // Auto-measure lets the history list size itself to its rows inside the scroll view.
        layoutManager.setAutoMeasureEnabled(true);
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setLayoutManager(layoutManager);
    }

    @Override
    public void setEmptyContent(List<SearchHistoryDBModel> historyDBModels, List<TagDBModel> tagDBModels) {
        // 显示最近搜索
        recyclerView().setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);

        if(historyDBModels!=null && historyDBModels.size()>0){
            rlHistory.setVisibility(View.VISIBLE);
            historyAdapter.setItems(historyDBModels);
            historyAdapter.notifyDataSetChanged();
        }else{
            rlHistory.setVisibility(View.GONE);
        }

        if(tagDBModels!=null && tagDBModels.size()>0){
            rlRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setItems(tagDBModels);
            recommendAdapter.notifyDataSetChanged();
        }else{
            rlRecommend.setVisibility(View.GONE);
            if(recommendAdapter!=null && recommendAdapter.getItemCount()>0){
                recommendAdapter.clear();
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showEmptyTip(String query) {
        // Shows the no-results panel with the recommend title and empties the results adapter, so
        // showLast and backSearchData will then find no items.
        rlEmpty.setVisibility(View.VISIBLE);
        tvTitleRecommend.setText(getString(R.string.recommend_title));

        if(recyclerAdapter()!=null){
            recyclerAdapter().clear();
        }
    }

    @Override
    public void hideEmptyTip(){
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void deleteHistory(int position) {
        if(position==-1){
            historyAdapter.getItems().clear();
            historyAdapter.notifyDataSetChanged();
            rlHistory.setVisibility(View.GONE);
        }else{
            historyAdapter.getItems().remove(position);
            historyAdapter.notifyDataSetChanged();
            if(historyAdapter.getItemCount()==0){
                rlHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        scroll.setVisibility(View.GONE);
        recyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List list) {
        hideEmptyTip();
        showContent();

        recyclerView().scrollToPosition(0);
        TopMarginModel topMarginModel = new TopMarginModel();
        topMarginModel.showTopMargin = true;
        list.add(0,topMarginModel);
        recyclerAdapter().setItems(list);
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void addNextData(List list) {
        int lastPosition = recyclerAdapter().getItemCount()-1;
        recyclerAdapter().addList(lastPosition,list);
    }

    @Override
    public void backSearchData() { // 返回搜索界面
        if(recyclerAdapter().getItemCount()>0){
            showContent();
        }else{
            recyclerView().setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public HomePageModel.ContentEntity getData(int position) {
        return (HomePageModel.ContentEntity) recyclerAdapter().getItem(position);
    }

    @Override
    public void updateItem(HomePageModel.ContentEntity entity, int position) {
        recyclerAdapter().notifyItemChanged(position,entity);
    }

    @Override
    public boolean onScrolledToBottom() {
        // 滑动到底部，去更新数据，无论是否真的去加载数据，都不显示加载标题
        if(biz().isHasNext()){
            biz().loadNextData();
        }
        // Always returns false, whether or not a page was requested.
        return false;
    }

    @Override
    public void showLast() {
        if(recyclerAdapter().getItemCount()>0){
            showContent();
        }else{
            showEmptyTip("");
        }
    }
}
