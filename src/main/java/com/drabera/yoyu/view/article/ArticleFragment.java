/*
 * Shows an article's detail list in a swipe-to-refresh recycler view whose layout, state views,
 * adapter and layout manager are set up through the SKY builder, and hands refresh, paging and
 * reload actions to the business object returned by biz(). Results come back through the interface
 * callbacks: setData replaces the list and stops the spinner, addNextData inserts the next page
 * before the last row, and the comment methods edit single rows. On pause, every playing holder in
 * the recycler view's player manager is paused, and video players are also removed and stopped.
 * Back presses go to the hosting ArticleVPActivity.
 */
package com.drabera.yoyu.view.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.AudioHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.VideoRecyclerView;
import com.drabera.yoyu.view.article.adapter.ArticleAdapter;
import com.drabera.yoyu.view.article.layoutmanage.CustomLinearLayoutManager;
import com.drabera.yoyu.view.article.model.ArticleModel;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYRefreshListener;

public class ArticleFragment extends SKYFragment<IArticleBiz> implements SwipeRefreshLayout.OnRefreshListener,IArticleFragment, SKYRefreshListener {

    /**
     * Arguments are stored in the bundle so they survive fragment recreation; the keys "key_id",
     * "key_type" and "key_recommend_id" must match whatever reads them back.
     */
    public static ArticleFragment newInstance(long id, int type, int recommendId) {
        Bundle b = new Bundle();
        b.putLong("key_id", id);
        b.putInt("key_type", type);
        b.putInt("key_recommend_id", recommendId);
        ArticleFragment articleFragment = new ArticleFragment();
        articleFragment.setArguments(b);
        return articleFragment;
    }

    /**
     * Kept as a field so setRefreshEnabled can switch scrolling on the same manager that build
     * gives to the recycler view.
     */
    CustomLinearLayoutManager layoutManager;


    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_discover_detail);
        skyBuilder.layoutStateId(R.id.flState);
        skyBuilder.recyclerviewId(R.id.recyclerView);
        skyBuilder.layoutHttpErrorId(R.layout.http_error);
        skyBuilder.layoutEmptyId(R.layout.layout_article_empty);
        skyBuilder.recyclerviewAdapter(new ArticleAdapter(this));
        layoutManager = new CustomLinearLayoutManager(getContext());
        skyBuilder.recyclerviewLinearManager(layoutManager);
        skyBuilder.recyclerviewSwipRefreshId(R.id.swipeRefresh, this);
        skyBuilder.recyclerviewColorResIds(R.color.orange);
        return skyBuilder;
    }
    /**
     * Both casts assume that the builder's recycler view is a VideoRecyclerView and that the
     * adapter is the ArticleAdapter created in build.
     */
    @Override
    protected void initData(Bundle bundle) {
        //初始化音频管理器
        ((VideoRecyclerView) recyclerView()).setPlayerStateManager((ArticleAdapter) adapter());
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public void load() {
        // Posting to the SwipeRefreshLayout defers showing the spinner and the load until the view
        // processes its message queue, rather than running them inside the caller.
        swipRefesh().post(new Runnable() {
            @Override
            public void run() {
                swipRefesh().setRefreshing(true);
                biz().loadData();
            }
        });
    }

    @Override
    public void isLoad() {
        // A non-null item list means data was already loaded, so only the footer state changes;
        // null means nothing loaded yet, so a full load with spinner runs.
        if (adapter().getItems()!=null){
            biz().changeBottomState();
        }else {
            load();
        }
    }

    @Override
    public void onPause() {
        //判断是否开启了音视频播放并且关闭
        List<PlayableHolder> asList = ((VideoRecyclerView) recyclerView()).getPlayerManager().getPlayableHolders();
        for (PlayableHolder playable : asList) {
            if(playable.isPlaying()){
                if (playable.getHolder() instanceof  AudioHolder){
                    playable.getVideoModel().paused = false;
                    playable.pausePlayback();
                }else {
                    // Unlike audio, a playing video is paused, detached from the recycler view and
                    // stopped, so it must restart from scratch when the user returns.
                    playable.pausePlayback();
                    ((VideoRecyclerView) recyclerView()).removePlayer(playable);
                    playable.stopPlayback();
                }
            }
        }
        // Players are handled before super.onPause so the loop runs while the view is still in its
        // resumed state.
        super.onPause();
    }

    public void pauseAudioPlayers() {
        // The null checks let this run when the view or player manager does not exist; unlike
        // onPause it only pauses and never removes or stops a video.
        if(recyclerView()!=null&&((VideoRecyclerView) recyclerView()).getPlayerManager()!=null){
            List<PlayableHolder> asList = ((VideoRecyclerView) recyclerView()).getPlayerManager().getPlayableHolders();
            for (PlayableHolder playable : asList) {
                if(playable.isPlaying()){
                    if (playable.getHolder() instanceof  AudioHolder){
                        playable.getVideoModel().paused = false;
                        playable.pausePlayback();
                    }else {
                        playable.pausePlayback();
                    }
                }
            }
        }

    }

    /********************接口交互区域***********************/

    @Override
    public void setData(List<ArticleModel> data, int statue) {
        // Content is shown and the spinner stopped before the items are replaced, then the footer
        // is set from statue.
        showContent();
        swipRefesh().setRefreshing(false);
        adapter().setItems(data);
        setLoadMoreState(statue);
    }
    @Override
    public void showHttpError() {
        super.showHttpError();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        swipRefesh().setRefreshing(false);
    }

    @Override
    public void collect(int result) {

    }
    @Override
    public ArticleVPActivity activity() {
        return (ArticleVPActivity) getActivity();
    }
    //刷新界面
    @Override
    public void notifyRefresh(int position) {
        adapter().notifyItemChanged(position);
    }
    //添加到评论
    @Override
    public void addComment(int position,ArticleModel articleModel) {
        adapter().add(position,articleModel);
        adapter().notifyDataSetChanged();
    }
    //滚动到评论的位置
    @Override
    public void scrollToComment(int position) {
        int categoryTop = position;
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView()
                .getLayoutManager();
        // Offset 0 puts the item's top edge at the top of the list.
        llm.scrollToPositionWithOffset(categoryTop, 0);
    }

    @Override
    public void refreshComment(int position, ArticleModel articleModel) {
        // With a null model the row is just deleted; otherwise it is replaced in place.
        adapter().delete(position);
        if (articleModel!=null){
            adapter().add(position,articleModel);
            // Example: rows [A, B, null] with position 1 and model B' become [A, B', null], then
            // the trailing null row is dropped, leaving [A, B'].
            if (adapter().getItem(adapter().getItemCount() - 1)==null){
                adapter().delete(adapter().getItemCount() - 1);
                }
        }
        adapter().notifyDataSetChanged();
    }

    //回复数据有变化之后
    @Override
    public void notifyReplay(int position) {
        adapter().notifyItemChanged(position);
        // The full notifyDataSetChanged rebinds all rows, so the whole list redraws, not just this
        // position.
        adapter().notifyDataSetChanged();
    }


    /********************点击区域***********************/
    @OnClick({R.id.tv_reload})
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the reload is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_reload:
                load();
                break;
        }
    }

    /*********************返回按键***********************/

    @Override
    public boolean onKeyBack() {
        ((ArticleVPActivity) getActivity()).onKeyBack();
        // Returning true marks the key as consumed after the activity handled it.
        return true;
    }

    public void scrollToPosition2(int positon) {
        recyclerView().scrollToPosition(positon);
    }

    public void setRefreshEnabled(boolean enable) {
        swipRefesh().setEnabled(enable);
        // Pull-to-refresh and list scrolling are switched together.
        layoutManager.setScrollEnabled(enable);
    }

    /*********************底部状态更改***********************/
    @Override
    public void setLoadMoreState(int loadMoreState) {
        LoadMoreUtils.setLoadMoreState(recyclerView(), adapter(), loadMoreState);
    }
    //加载更多
    @Override
    public void addNextData(List<ArticleModel> data,int statue) {
        // Example: with 11 rows the new page goes in at index 10, so the previous last row stays
        // at the end.
        adapter().addList(adapter().getItemCount() - 1, data);
        setLoadMoreState(statue);
    }

    //评论数据变化
    @Override
    public void notifyPraise(int position, ArticleModel model) {
        adapter().notifyItemChanged(position, model);
        adapter().notifyDataSetChanged();
    }

    @Override
    public void updateItem(ArticleModel commentModel, int commentPosition) {
        adapter().notifyItemChanged(commentPosition, commentModel);
        adapter().notifyDataSetChanged();
    }

    @Override
    public boolean onScrolledToBottom() {
         // A next page is requested only when no load-more is already running, so repeated
         // bottom-scroll callbacks do not start duplicate requests; the method always returns
         // false.
         if (!LoadMoreUtils.isLoadingMore(recyclerView(), adapter())) {
            biz().loadNextData();
        }
        return false;
    }
}
