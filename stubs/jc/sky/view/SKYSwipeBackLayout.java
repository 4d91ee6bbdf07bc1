// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Swipe back: a drag from the left edge moves the screen right; past a third of its width it finishes. */
class SKYSwipeBackLayout extends FrameLayout {
    private final Activity activity;
    private final int edge;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean fromEdge;
    private boolean dragging;

    SKYSwipeBackLayout(Activity activity, View content) {
        super(activity);
        this.activity = activity;
        edge = (int) (24 * activity.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        addView(content);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                fromEdge = downX <= edge;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (fromEdge && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return fromEdge;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && fromEdge && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0, dx));
                }
                return fromEdge;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else if (dragging) {
                    content.animate().translationX(0).start();
                }
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
