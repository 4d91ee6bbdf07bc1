// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): the layer put between an activity's window and
// its content; it takes rightward drags, moves the content and finishes the activity.
package com.jude.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Unlike the library, which drags through a view drag helper and takes swipes only near the left
 * edge, a drag here may start anywhere on the page. It starts once the finger has moved further
 * right than the touch slop divided by the page's sensitivity, and further right than up or down.
 * For example, a slop of 8 px and a sensitivity of 0.5 need more than 16 px. On release, the page
 * closes past 30% of the width, or on an ACTION_UP fling faster than four times the system's
 * minimum fling velocity; otherwise it slides back over 250 ms.
 */
final class SwipeBackLayout extends FrameLayout {

    private static final int EDGE_LEFT = 1;
    private static final float CLOSE_PERCENT = 0.3f;
    private static final long SLIDE_MS = 250;

    private final SwipeBackPage page;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final Paint scrimPaint = new Paint();
    private View content;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean finishing;
    private float percent;

    SwipeBackLayout(Activity activity, SwipeBackPage page) {
        super(activity);
        this.page = page;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    void attach(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private boolean canSwipe() {
        return content != null && page.enabled && !page.disallowIntercept && !finishing;
    }

    /** Starts a drag when the finger has gone right far enough, and more right than up or down. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dx > touchSlop / page.sensitivity && dx > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
            for (SwipeListener listener : new ArrayList<>(page.listeners)) {
                listener.onEdgeTouch();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                track(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                track(ev, false);
                return dragging || startsDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe() && !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                track(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                track(ev, false);
                if (dragging || startsDrag(ev)) {
                    moveTo(Math.max(0f, ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                track(ev, false);
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    boolean fling = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && velocityTracker.getXVelocity() > minFlingVelocity;
                    if (percent > CLOSE_PERCENT || fling) {
                        slideOut();
                    } else {
                        slideTo(0f, null);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent ev, boolean restart) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    /** Puts the content x pixels to the right and tells the listeners and the page below. */
    private void moveTo(float x) {
        int width = Math.max(1, getWidth());
        content.setTranslationX(x);
        percent = Math.min(1f, x / width);
        SwipeBackPage below = page.relateEnabled ? SwipeBackHelper.previousPage(page) : null;
        if (below != null && below.layout != null && below.layout.content != null) {
            below.layout.content.setTranslationX(percent >= 1f || percent <= 0f ? 0f : -page.relateOffset * (1f - percent));
        }
        for (SwipeListener listener : new ArrayList<>(page.listeners)) {
            listener.onScroll(percent, EDGE_LEFT);
        }
        invalidate();
    }

    void slideOut() {
        finishing = true;
        slideTo(getWidth(), new Runnable() {
            @Override
            public void run() {
                for (SwipeListener listener : new ArrayList<>(page.listeners)) {
                    listener.onScrollToClose();
                }
                Activity activity = page.activity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
    }

    private void slideTo(float x, final Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), x).setDuration(SLIDE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (content != null && percent > 0f) {
            int alpha = (int) (Color.alpha(page.scrimColor) * (1f - percent));
            scrimPaint.setColor((alpha << 24) | (page.scrimColor & 0xffffff));
            canvas.drawRect(0, 0, content.getTranslationX(), getHeight(), scrimPaint);
        }
    }
}
