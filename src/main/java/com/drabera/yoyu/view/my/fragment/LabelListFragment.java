/*
 * Shows the label collection list as a three-column, vertically scrolling staggered grid with
 * pull-down refresh and load-more paging. Its biz does the requests and calls back into setData,
 * AddNextData, showNoData and closeLoading. The fragment only switches between the loading,
 * content, empty and error layouts and edits the adapter. Pull-down stays disabled from initData
 * until setData has put content on screen.
 */
package com.drabera.yoyu.view.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.drabera.yoyu.view.my.adapter.LabelListFragmentAdapter;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;
import jc.sky.view.common.SKYFooterListener;

/**
 * 描述：标签的那个集合列表
 */
public class LabelListFragment extends SKYFragment<ILabelListBiz> implements
        PullDownListener,
        ILabelListFragment,
        SKYFooterListener
{

    @BindView(R.id.hnaFrame)
    public HNAFrameLayout frameLayout;//下拉刷新组件


    @Override
    protected SKYBuilder build(SKYBuilder builder)
    {
        builder
                .layoutId(R.layout.fragment_label_list)/*包含RecyclerView的布局*/
                .recyclerviewId(R.id.recyclerView)/*RecyclerView的id*/
                .recyclerviewAdapter(new LabelListFragmentAdapter(this))/*适配器*/
                .recyclerviewStaggeredGridyoutManager(StaggeredGridLayoutManager.VERTICAL, 3, null, null,
                        false)

                .recyclerviewLoadingMore(this)/*上拉加载更多*/
                .layoutLoadingId(R.layout.loading_my)
                .layoutHttpErrorId(R.layout.http_error_homepage)
                .layoutEmptyId(R.layout.layout_empty);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // The pull helper is set up on the frame first, and pull-down gestures then come back to
        // onRefresh.
        HNAHelper.getPullManage().setup(getContext(), frameLayout, this);
        showLoading();
        // Disabled so no pull-down can start over the loading layout; setData turns it back on.
        frameLayout.setEnabled(false);
        biz().load();
    }

    @Override
    public void onRefresh()
    {
        // A pull-down asks the biz for the first page again.
        biz().load();
    }

    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.img)
    ImageView mImg;


    @Override
    public void showNoData()
    {

        // Switches to the empty layout, then sets its picture and the label-specific text.
        showEmpty();
        mImg.setImageResource(R.mipmap.ic_no_collect);
        mEmptyText.setText(R.string.empty_label);

    }


    @Override
    public void setData(List<CollectionModel.Content> cracks)
    {
        showContent();
        frameLayout.setEnabled(true);
        recyclerAdapter().setItems(cracks);

    }

    @Override
    public void AddNextData(List<CollectionModel.Content> cracks)
    {
        // An empty page only redraws the last row, the footer, so it can show its new state.
        if (cracks.size() < 1)
        {
            recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
        }
        else
        {
            // Inserts before the last row so the footer stays at the end; with 10 rows and 5 new
            // items, the items land at positions 9 to 13 and the footer moves to 14, which the
            // next line redraws.
            recyclerAdapter().addList(recyclerAdapter().getItemCount() - 1, cracks);
            recyclerAdapter().notifyItemChanged(recyclerAdapter().getItemCount() - 1);
        }

    }

    @Override
    public void refresh(int position)
    {
        // Removes a single row at the given adapter position without any reload.
        recyclerAdapter().delete(position);
    }

    @Override
    public void closeLoading()
    {
        // Stops the pull-down indicator on the frame.
        frameLayout.refreshComplete();
    }

    @Override
    public boolean onScrolledToBottom()
    {
        // While a pull-down refresh is running, no next page is requested and true is returned;
        // otherwise the next page is asked for and false is returned.
        if (frameLayout.isRefreshing())
        {
            return true;
        }
        else
        {
            biz().loadNextData();
            return false;
        }
    }


    //重新加载
    @OnClick(R.id.tv_reload)
    public void onViewClick(View view)
    {
        switch (view.getId())
        {

            case R.id.tv_reload:
                // Retries through the pull helper's automatic refresh on the frame instead of
                // calling the biz directly.
                HNAHelper.getPullManage().autoRefresh(frameLayout);
                break;
            default:
                break;
        }
    }
}
