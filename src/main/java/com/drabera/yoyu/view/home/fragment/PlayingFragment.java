/*
 * Hosts the play home list with pull-down refresh through an HNAFrameLayout and footer paging, and
 * passes all loading to an IPlayingBiz. The first display, the reload button and toTopAndLoad all
 * reload through autoRefresh on the frame. The frame is set up with this fragment as its listener,
 * and onRefresh calls biz().load(). A full list arrives through setData. Paging results arrive
 * through addNextData and updateLastItem, which treat the last adapter row as the load-more row.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;
import com.drabera.yoyu.hnahelper.modules.pulldown.PullDownListener;
import com.drabera.yoyu.view.home.adapter.PlayAdapter;
import com.drabera.yoyu.view.home.model.PlayModel;
import com.drabera.yoyu.view.search.SearchActivity;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYFooterListener;

public class PlayingFragment extends SKYFragment<IPlayingBiz> implements PullDownListener, IPlayingFragment, SKYFooterListener {

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;

    /**
     * Retries through autoRefresh on the frame instead of calling the biz directly, which is the
     * same route as the first load.
     */
    @OnClick(R.id.tv_reload)
    public void onClick() {
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    @OnClick(R.id.rl_search)
    public void onSearch() {
        SearchActivity.intent(getView().findViewById(R.id.rl_search));
    }

    /**
     * Requests a page only while the biz reports that more pages exist, and returns false in
     * either case.
     */
    @Override
    public boolean onScrolledToBottom() {
        if (biz().isHasNext()) {
            biz().loadNextData();
        }
        return false;
    }

    @Override
    public void onRefresh() {
        biz().load();
    }

    /**
     * recyclerviewLoadingMore(this) makes this fragment the footer listener that receives
     * onScrolledToBottom. The adapter is also given this fragment.
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_playing);
        builder.toolbarId(R.id.toolbar);
        builder.layoutStateId(R.id.flState);
        builder.recyclerviewId(R.id.recyclerView);
        builder.layoutLoadingId(R.layout.loading_playing);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewAdapter(new PlayAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    /**
     * setup runs before autoRefresh so the frame already has this fragment as its listener when
     * the first refresh starts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        HNAHelper.getPullManage().setup(getContext(), frameLayout, this);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }

    @Override
    public void setData(List<PlayModel> data) {
        showContent();
        recyclerAdapter().setItems(data);
    }

    @Override
    public void addNextData(List<PlayModel> data) {
        // New topics go before the last item, which is the load-more row, so that row stays at the
        // bottom, and is redrawn for its new state.
        recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, data);
        updateLastItem();
    }

    /**
     * Redraws only the last row, which is the load-more row whose status the biz changed in place.
     */
    @Override
    public void updateLastItem() {
        recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
    }

    /**
     * Scrolls to the top first and then triggers the same refresh path that initData uses.
     */
    @Override
    public void toTopAndLoad() {
        recyclerView().scrollToPosition(0);
        HNAHelper.getPullManage().autoRefresh(frameLayout);
    }
}
