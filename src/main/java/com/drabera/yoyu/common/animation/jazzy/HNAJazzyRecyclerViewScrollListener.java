/*
 * Adapts RecyclerView scroll callbacks to HNAJazzyHelper, built with its no-argument constructor,
 * so the effect is HelixEffect with no speed limit or other flags until setEffect replaces it.
 * Both callbacks are passed on to scrollListener when it is non-null.
 */
package com.drabera.yoyu.common.animation.jazzy;

import android.support.v7.widget.RecyclerView;

import com.twotoasters.jazzylistview.JazzyEffect;

public class HNAJazzyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final HNAJazzyHelper helper = new HNAJazzyHelper();

    private RecyclerView.OnScrollListener scrollListener;


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // The adapter position of the first attached child stands for the first visible item, and
        // the attached child count for the visible count.
        int firstVisibleItem = view.getChildPosition(view.getChildAt(0));
        int visibleItemCount = view.getChildCount();
        int totalItemCount = view.getAdapter().getItemCount();

        helper.animateVisibleItems(view, firstVisibleItem, visibleItemCount, totalItemCount);
        notifyScrolled(view, dx, dy);
    }


    /**
     * Dragging and settling both enable animation; the helper's flinging flag is never set from
     * here.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                helper.setEnabled(false);
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                helper.setEnabled(true);
                break;
        }

        notifyScrollStateChanged(recyclerView, newState);
    }

    public void setEffect(JazzyEffect effect) {
        helper.setEffect(effect);
    }

    private void notifyScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy);
        }
    }

    private void notifyScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }
}
