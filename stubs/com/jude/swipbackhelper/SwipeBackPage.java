// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): one activity's swipe-back settings. A drag to
// the right moves the activity's content along with the finger; let go past a third of the width (or
// flung), the content slides out and the activity finishes, else it slides back.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SwipeBackPage {

    private final WeakReference<Activity> activity;
    final List<SwipeListener> listeners = new ArrayList<>();
    SwipeBackLayout layout;
    boolean enabled = true;
    boolean disallowIntercept;
    int scrimColor = 0x99000000;
    float sensitivity = 0.5f;
    boolean relateEnabled;
    int relateOffset = 500;

    SwipeBackPage(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    Activity activity() {
        return activity.get();
    }

    void attach(Activity activity) {
        if (layout == null) {
            layout = new SwipeBackLayout(activity, this);
            layout.attach(activity);
        }
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        enabled = enable;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    /** From 0 (a long drag starts a swipe) to 1 (a short one does). */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0.01f, Math.min(1f, sensitivity));
        return this;
    }

    /** Whether the page below moves along, from relateOffset pixels to the left back into place. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        relateEnabled = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        relateOffset = offset;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    /** While set, the page does not take drags from the views in it. */
    public void setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    public void scrollToFinishActivity() {
        if (layout != null) {
            layout.slideOut();
        } else {
            Activity a = activity();
            if (a != null) {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollToClose();
                }
                a.finish();
            }
        }
    }
}
