/*
 * Draws a horizontal progress track and turns drags on it into scrub callbacks. Callers push
 * position, buffered position, duration and ad times through the setters, and each setter triggers
 * a redraw; onDraw maps those times to x with xOf. A touch-down starts a drag, which onTouchEvent
 * follows with positionAt. stopScrubbing ends it on lift, cancel, disabling, or a duration that
 * drops to zero or below, and passes the last dragged time to any listener. While a drag lasts,
 * the thumb follows the dragged time, not the set position.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabera.yoyu.R;

/**
 * 播放进度条：已播放、已缓冲、广告位置和拖动点；可用时手指拖动改变位置，松手时通知监听者
 */
public class DefaultTimeBar extends View implements TimeBar {

    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buffered = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayed = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint adMarker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float scrubberRadius;
    private OnScrubListener listener;
    private long position;
    private long bufferedPosition;
    private long duration;
    /**
     * Starts empty with a count of zero, so onDraw draws no markers before setAdGroupTimesMs is
     * called.
     */
    private long[] adGroupTimesMs = new long[0];
    private int adGroupCount;
    /**
     * True from touch-down until stopScrubbing. While it is true, scrubPosition holds the dragged
     * time, and onDraw shows that time instead of position.
     */
    private boolean scrubbing;
    private long scrubPosition;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        played.setColor(ContextCompat.getColor(context, R.color.orange));
        buffered.setColor(ContextCompat.getColor(context, R.color.white));
        unplayed.setColor(ContextCompat.getColor(context, R.color.alpha_50_black));
        adMarker.setColor(ContextCompat.getColor(context, R.color.yellow));
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels here: at a density of 3 the track is 6 px
        // tall and the thumb radius is 18 px.
        barHeight = 2 * density;
        scrubberRadius = 6 * density;
    }

    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // onTouchEvent ignores every event once duration is zero or less, so a drag in progress
        // would never see its lift; it is ended here as canceled.
        if (scrubbing && duration <= 0) {
            stopScrubbing(true);
        }
        invalidate();
    }

    /** The first count times of the array are the ad groups' positions. */
    public void setAdGroupTimesMs(long[] adGroupTimesMs, int count) {
        // The array is kept, not copied, and onDraw reads every index below count, so count must
        // not exceed its length.
        this.adGroupTimesMs = adGroupTimesMs;
        this.adGroupCount = count;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Same reason as in setDuration: a disabled bar gets no more touch events, so the drag
        // could not otherwise end.
        if (scrubbing && !enabled) {
            stopScrubbing(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; stopScrubbing gives this
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrubbing = true;
                scrubPosition = positionAt(event.getX());
                if (listener != null) {
                    listener.onScrubStart(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = positionAt(event.getX());
                    if (listener != null) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    // A lift reports canceled as false, a system cancel as true.
                    stopScrubbing(event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        if (listener != null) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
        invalidate();
    }

    /** The position under x along the bar, within 0 and the duration. */
    private long positionAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0 : (x - getPaddingLeft()) / width;
        // Example: a width of 200 px with 10 px padding on each side leaves 180; x = 100 gives 90
        // / 180 = 0.5, and a duration of 60000 gives 30000. An x left of the padding clamps to 0,
        // and a zero-width bar gives 0.
        return (long) (Math.max(0, Math.min(1, fraction)) * duration);
    }

    private float xOf(long time) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Inverse of positionAt, with the time clamped into 0..duration: on the same bar, 15000 of
        // 60000 lands at 10 + 180 × 0.25 = 55.
        return getPaddingLeft() + (duration <= 0 ? 0 : width * Math.max(0, Math.min(time, duration)) / duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = (getHeight() - barHeight) / 2;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawRect(left, top, right, top + barHeight, unplayed);
        if (duration <= 0) {
            return;
        }
        float playedX = xOf(scrubbing ? scrubPosition : position);
        // Buffered runs from the thumb to the buffered point; if buffering lags behind the thumb,
        // the max gives it zero width. Played is drawn over it next.
        canvas.drawRect(playedX, top, Math.max(playedX, xOf(bufferedPosition)), top + barHeight, buffered);
        canvas.drawRect(left, top, playedX, top + barHeight, played);
        for (int i = 0; i < adGroupCount; i++) {
            float x = xOf(adGroupTimesMs[i]);
            // Each marker is centred on its time and is two bar heights wide.
            canvas.drawRect(x - barHeight, top, x + barHeight, top + barHeight, adMarker);
        }
        // Drawn last so the thumb sits above the track and the markers.
        canvas.drawCircle(playedX, getHeight() / 2f, scrubberRadius, played);
    }
}
