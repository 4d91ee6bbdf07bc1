// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/** What a Biz reaches on its screen besides ui(): the list adapter and the layout state. */
public interface SKYIView {
    SKYRVAdapter adapter();

    void showContent();

    void showLoading();

    void showEmpty();

    void showBizError();

    void showHttpError();

    /** The layout state shown (SKYBuilder.STATE_*). */
    int showState();
}
