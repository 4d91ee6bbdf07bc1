// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.common;

import android.support.v4.widget.SwipeRefreshLayout;

/** Pull to refresh plus load more at the bottom of the list. */
public interface SKYRefreshListener extends SwipeRefreshLayout.OnRefreshListener, SKYFooterListener {
    void onRefresh();

    boolean onScrolledToBottom();
}
