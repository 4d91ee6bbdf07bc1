/*
 * Refresh frame that can swallow every touch while locked. PullManage locks it when a refresh
 * begins and unlocks it when the refresh completes.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HNAFrameLayout extends PtrFrameLayout {

    boolean touchLocked;

    public HNAFrameLayout(Context context) {
        super(context);
    }

    public HNAFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HNAFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouch(boolean lock){

        touchLocked=lock;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        // When locked, the OR short-circuits to true. The event counts as consumed, and neither
        // the frame nor its children see it.
        return touchLocked||super.dispatchTouchEvent(e);
    }
}
