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
 * for a tap, which calls the LoadMoreListener. A footer made with a LoadMoreEnum shows that state
 * instead.
 */
public class LoadMoreHolder extends SKYHolder<Object> {

    private final RecyclerView recyclerView;
    private final View progress;
    private final TextView title;
    private LoadMoreListener loadMoreListener;
    private LoadMoreEnum loadMoreEnum;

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

    /**
     * A footer that shows the state given here and through setLoadMoreEnum instead of the
     * adapter's.
     */
    public LoadMoreHolder(View itemView, LoadMoreEnum loadMoreEnum) {
        this(itemView, (RecyclerView) null);
        this.loadMoreEnum = loadMoreEnum;
    }

    public void setLoadMoreEnum(LoadMoreEnum loadMoreEnum) {
        this.loadMoreEnum = loadMoreEnum;
        bindData(null, getAdapterPosition());
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private int state() {
        if (loadMoreEnum != null) {
            return loadMoreEnum == LoadMoreEnum.NOT_MORE ? LoadMoreUtils.STATE_NOT_MORE
                    : loadMoreEnum == LoadMoreEnum.NOT_HTTP ? LoadMoreUtils.STATE_ERROR : LoadMoreUtils.STATE_MORE;
        }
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
