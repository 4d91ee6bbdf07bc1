/*
 * Shows the pull-down header that the refresh frame drives through its UI callbacks. As the user
 * drags, the arrow flips and the title changes when the pull crosses the refresh offset. During a
 * refresh the arrow hides and a progress view shows. On completion the header writes the time to
 * SharedPreferences under a caller-set key. A refresh begin and completion are forwarded to an
 * optional IHeaderState. Detaching from the window also reports completion, so a listener that
 * locks input is released.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabera.yoyu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新头部
 */
public class HNADefaultHeader extends FrameLayout implements PtrUIHandler {
    /**
     * Shared by every header instance. SimpleDateFormat is not thread-safe, so it must only be
     * used from the UI thread, as here.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Rotation length in milliseconds. It defaults to 150 and can be replaced by the first
     * attribute of the PtrClassicHeader styleable.
     */
    private int rotateAniTime = 150;
    private View arrowView;
    private View progressView;
    private TextView titleView;
    /**
     * SharedPreferences key for the last update time. While it is empty, completion saves nothing
     * and the ticker never starts.
     */
    private String lastUpdateTimeKey;

    private boolean refreshing;
    /**
     * A value of -1 means "not known yet". getLastUpdateTime then loads the value lazily from
     * preferences.
     */
    private long lastUpdateMillis = -1;
    private RotateAnimation flipUpAnim;
    private RotateAnimation flipDownAnim;

    private UpdateTicker updateTicker = new UpdateTicker();
    private IHeaderState headerState;

    public HNADefaultHeader(Context context) {
        super(context);
        init(null);
    }

    public HNADefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HNADefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * obtainStyledAttributes accepts a null AttributeSet, so the code-only constructor reaches
     * here too. The animations are built before inflation. resetViews needs the three view ids to
     * exist in pull_hna_header, or it throws a NullPointerException.
     */
    protected void init(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            rotateAniTime = arr.getInt(0, rotateAniTime);
        }

        createAnimations();

        View header = LayoutInflater.from(getContext()).inflate(R.layout.pull_hna_header, this);
        this.arrowView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        this.titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        this.progressView = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        resetViews();
    }

    /**
     * Stopping the ticker removes its pending post. Reporting completion here releases any touch
     * lock taken at refresh begin, in case the header leaves the screen mid-refresh.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updateTicker != null) {
            updateTicker.stop();
        }
        if (headerState != null) {
            headerState.onRefreshComplete();
        }
    }


    public void setHeaderState(IHeaderState headerState) {
        this.headerState = headerState;
    }

    /**
     * A time of zero or the current value is ignored. Duration is fixed inside each animation, so
     * a new time rebuilds both; for example, 300 gives two 300 ms rotations.
     */
    public void setRotateAniTime(int time) {
        if (time == rotateAniTime || time == 0) {
            return;
        }
        rotateAniTime = time;
        createAnimations();
    }

    /**
     * An empty or null key is ignored and the previous key is kept.
     */
    public void setLastUpdateTimeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            lastUpdateTimeKey = key;
        }
    }

    /**
     * Uses the object's class name as the key, so all instances of one class share a saved time. A
     * null object throws.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    /**
     * The up flip turns the arrow from 0 to -180 degrees around its centre, and the down flip
     * reverses it. fillAfter keeps the final angle after the animation ends.
     */
    private void createAnimations() {
        flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setInterpolator(new LinearInterpolator());
        flipUpAnim.setDuration(rotateAniTime);
        flipUpAnim.setFillAfter(true);

        flipDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setInterpolator(new LinearInterpolator());
        flipDownAnim.setDuration(rotateAniTime);
        flipDownAnim.setFillAfter(true);
    }

    private void resetViews() {
        hideArrow();
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * clearAnimation is needed because fillAfter would otherwise keep the arrow drawn rotated the
     * next time it shows.
     */
    private void hideArrow() {
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetViews();
        refreshing = true;
    }

    /**
     * Called when a new pull starts. The arrow shows and the progress view hides, and the ticker
     * starts only if a time key is set. Both branches set the same text.
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        refreshing = true;
        updateTicker.start();
        progressView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        titleView.setVisibility(VISIBLE);

        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.pull));
        } else {
            titleView.setText(getResources().getString(R.string.pull));
        }
    }

    /**
     * Begin is forwarded to headerState; in PullManage's setup that locks touch on the frame until
     * completion.
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = false;
        hideArrow();
        progressView.setVisibility(View.VISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(R.string.pull_loading);
        updateTicker.stop();
        if (headerState != null) {
            headerState.onRefreshBegin();
        }
    }


    /**
     * apply() writes the new time asynchronously. The time is stored only when a key is set, and
     * headerState is told in either case.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideArrow();
        progressView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(getResources().getString(R.string.cube_ptr_refresh_complete));

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
            lastUpdateMillis = new Date().getTime();
            sharedPreferences.edit().putLong(lastUpdateTimeKey, lastUpdateMillis).apply();
        }

        if (headerState != null) {
            headerState.onRefreshComplete();
        }
    }


    /**
     * Reports null when no time is known, when the clock is behind the stored time or when under a
     * second has passed. Otherwise it uses the largest unit that fits: 90 s gives 1 minute ago,
     * 3,700 s gives 1 hour ago, and 3,600 s still gives 60 minutes ago, because only more than 60
     * minutes switches to hours. Hours switch to the full date only above 24, so 24 hours still
     * prints as hours.
     */
    private String getLastUpdateTime() {

        if (lastUpdateMillis == -1 && !TextUtils.isEmpty(lastUpdateTimeKey)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
            lastUpdateMillis = sharedPreferences.getLong(lastUpdateTimeKey, -1);
        }
        if (lastUpdateMillis == -1)
            return null;
        long diffTime = new Date().getTime() - lastUpdateMillis;
        int seconds = (int) (diffTime / 1000);
        if (diffTime < 0 || seconds <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.cube_ptr_last_update));
        if (seconds < 60) {
            sb.append(seconds).append(getContext().getString(R.string.cube_ptr_seconds_ago));
        } else {
            int minutes = seconds / 60;
            if (minutes > 60) {
                int hours = minutes / 60;
                if (hours > 24) {
                    Date date = new Date(lastUpdateMillis);
                    sb.append(dateFormat.format(date));
                } else {
                    sb.append(hours).append(getContext().getString(R.string.cube_ptr_hours_ago));
                }
            } else {
                sb.append(minutes).append(getContext().getString(R.string.cube_ptr_minutes_ago));
            }
        }
        return sb.toString();
    }


    /**
     * Acts only on the move that crosses the refresh offset, and only while the finger is down in
     * the prepare state. With an offset of 120, moving from 125 to 118 flips the arrow back down,
     * and moving from 115 to 122 flips it up. Landing exactly on the offset matches neither
     * branch.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showPullHint(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnim);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showReleaseHint(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipUpAnim);
                }
            }
        }
    }

    /**
     * The text changes only when the frame refreshes on release. In pull-to-refresh mode the frame
     * starts refreshing once the offset is reached, so no release hint is shown.
     */
    private void showReleaseHint(PtrFrameLayout frame) {

        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(R.string.pull_update);
        }
    }

    private void showPullHint(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.pull));
        } else {
            titleView.setText(getResources().getString(R.string.pull));
        }
    }

    /**
     * Runs once a second while running by posting itself on this view again. stop clears the flag
     * and removes the pending post, so no run stays queued after stop.
     */
    private class UpdateTicker implements Runnable {

        private boolean running = false;

        private void start() {
            // Without a time key there is nothing to tick for, so the ticker stays stopped.
            if (TextUtils.isEmpty(lastUpdateTimeKey)) return;
            running = true;
            run();
        }

        private void stop() {
            running = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            if (!running) return;

            postDelayed(this, 1000);
        }
    }
}
