package com.drabera.yoyu.view.home.view.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * The home bottom bar. One item can be marked as not selectable (by default the third one, the
 * "my" tab): tapping it does not select it but tells the OnTabNotSelectedListener, so the screen
 * can ask for login first. setNoSelectitem2(-1) makes every item selectable.
 */
public class Navigation extends AHBottomNavigation {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, boolean wasSelected);
    }

    public interface OnTabNotSelectedListener {
        void onTabNotSelected(int position);
    }

    /**
     * Defaults to 2, the third item.
     */
    private int noSelectItem = 2;
    private OnTabNotSelectedListener tabNotSelectedListener;

    public Navigation(Context context) {
        super(context);
    }

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Navigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (position == noSelectItem) {
                    if (tabNotSelectedListener != null) {
                        tabNotSelectedListener.onTabNotSelected(position);
                    }
                    // Returning false leaves the current selection unchanged.
                    return false;
                }
                // The listener given here must not be null.
                listener.onTabSelected(position, wasSelected);
                // The listener may change the items' icons; the bar is redrawn with them once the
                // selection is done.
                post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
                return true;
            }
        });
    }

    public void setOnTabNotSelectedListener(OnTabNotSelectedListener listener) {
        tabNotSelectedListener = listener;
    }

    /**
     * The item at this index is no longer selected by a tap; -1 for none.
     */
    public void setNoSelectitem2(int index) {
        // -1 never equals a position, so every item becomes selectable.
        noSelectItem = index;
    }

    public void setForceTitlesDisplay(boolean force) {
        // false shows only the active item's title.
        setTitleState(force ? TitleState.ALWAYS_SHOW : TitleState.SHOW_WHEN_ACTIVE);
    }
}
