// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.adapter.recycleview;

import android.support.v7.widget.RecyclerView;

/** Recycler view helpers. */
public final class SKYRecycleviewUtils {
    private SKYRecycleviewUtils() {
    }

    /** true when the list cannot scroll further down. */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
