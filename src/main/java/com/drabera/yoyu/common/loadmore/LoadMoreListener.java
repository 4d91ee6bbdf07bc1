package com.drabera.yoyu.common.loadmore;

/**
 * Called when the user taps the list footer to load the next page.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
