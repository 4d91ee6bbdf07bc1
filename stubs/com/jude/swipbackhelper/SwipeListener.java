// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): told how far a page has been swiped, when a
// swipe starts and when the page is about to close.
package com.jude.swipbackhelper;

public interface SwipeListener {

    void onScroll(float percent, int edgeFlag);

    void onEdgeTouch();

    void onScrollToClose();
}
