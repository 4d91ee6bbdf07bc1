package com.drabera.yoyu.common.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.R;

import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * The list footer. It shows the adapter's footer state (LoadMoreUtils.STATE_*): a spinner while
 * more is loading, "no more" at the end, and a tap target after an error or while paging waits
 * for a tap, which calls the LoadMoreListener.
 */
public class LoadMoreHolder extends SKYHolder<Object> {

    private final RecyclerView recyclerView;
    private final View progress;
    private final TextView title;
    private LoadMoreListener loadMoreListener;

    LoadMoreHolder(View itemView, RecyclerView recyclerView) {
        super(itemView);
        this.recyclerView = recyclerView;
        progress = itemView.findViewById(R.id.progress_spinner);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = state();
                if (loadMoreListener != null && (state == LoadMoreUtils.STATE_ERROR || state == LoadMoreUtils.STATE_CLICK)) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private int state() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter instanceof SKYRVAdapter ? ((SKYRVAdapter) adapter).getState() : LoadMoreUtils.STATE_MORE;
    }

    @Override
    public void bindData(Object item, int position) {
        switch (state()) {
            case LoadMoreUtils.STATE_NOT_MORE:
                progress.setVisibility(View.GONE);
                title.setText(R.string.not_more);
                break;
            case LoadMoreUtils.STATE_ERROR:
                progress.setVisibility(View.GONE);
                title.setText(R.string.http_error);
                break;
            case LoadMoreUtils.STATE_CLICK:
                progress.setVisibility(View.GONE);
                title.setText(R.string.click_load_more);
                break;
            default:
                progress.setVisibility(View.VISIBLE);
                title.setText(R.string.loading_footer);
                break;
        }
    }
}
