package com.drabera.yoyu.common.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drabera.yoyu.R;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * The list footer's states, kept in the adapter (SKYRVAdapter.setState): 0 more pages are loading,
 * 1 no more pages, 2 the last page failed (tap to retry), 3 paging waits for a tap.
 */
public class LoadMoreUtils {

    public static final int STATE_MORE = 0;
    public static final int STATE_NOT_MORE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_CLICK = 3;

    /**
     * The footer row for a list; parent is the RecyclerView the row goes in.
     */
    public static LoadMoreHolder createLoadMoreHolder(ViewGroup parent) {
        return new LoadMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false),
                parent instanceof RecyclerView ? (RecyclerView) parent : null);
    }

    /**
     * Stores the footer state and redraws the footer, the last row.
     */
    public static void setLoadMoreState(RecyclerView recyclerView, SKYRVAdapter adapter, int state) {
        if (adapter == null) {
            return;
        }
        adapter.setState(state);
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    /**
     * True when reaching the end of the list must not request the next page: there is none, the
     * last one failed, or paging waits for a tap on the footer.
     */
    public static boolean isLoadingMore(RecyclerView recyclerView, SKYRVAdapter adapter) {
        return adapter == null || adapter.getState() != STATE_MORE;
    }
}
