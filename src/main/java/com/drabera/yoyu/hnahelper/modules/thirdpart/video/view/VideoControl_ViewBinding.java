/*
 * Binds the views of a VideoControl layout to its fields. Clicks on the play, pause, retry, reload
 * and full-screen views are routed to its onViewClicked, and unbind undoes it all. The constructor
 * looks up each view by id under source and casts it to the field's type. It also keeps the
 * clickable views so unbind can detach their listeners. Required views fail at lookup when absent;
 * optional ones stay null.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class VideoControl_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-cleared flag.
     */
    private VideoControl target;
    /**
     * Kept apart from the target's fields because unbind nulls those fields first but still needs
     * these views to remove their listeners.
     */
    private View playView;
    private View pauseView;
    private View retryView;
    private View reloadView;
    private View fullScreenView;

    @UiThread
    public VideoControl_ViewBinding(VideoControl target) {
        // Uses the VideoControl itself as the root to search, which requires it to be a View.
        this(target, target);
    }

    @UiThread
    public VideoControl_ViewBinding(final VideoControl target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the quoted field name goes
        // into its error message.
        view = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay'");
        target.exoPlay = Utils.castView(view, R.id.exo_play, "field 'exoPlay'", ImageView.class);
        playView = view;
        // The debouncing listener drops repeated clicks that arrive before the first is handled.
        // Each of these listeners forwards the clicked view, so onViewClicked tells the buttons
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exo_pause, "field 'exoPause'");
        target.exoPause = Utils.castView(view, R.id.exo_pause, "field 'exoPause'", ImageView.class);
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exo_retry, "field 'exoRetry'");
        target.exoRetry = Utils.castView(view, R.id.exo_retry, "field 'exoRetry'", LinearLayout.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exo_reload, "field 'exoReload'");
        target.exoReload = Utils.castView(view, R.id.exo_reload, "field 'exoReload'", LinearLayout.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Lookup and cast in one call; it still fails if the view is missing.
        target.exoPosition = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'exoPosition'", TextView.class);
        // Optional: left null when the layout has no such view.
        target.progressLoading = Utils.findOptionalViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.exoProgress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'exoProgress'", DefaultTimeBar.class);
        target.exoDuration = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'exoDuration'", TextView.class);
        // A plain lookup, so a layout without this view is allowed.
        view = source.findViewById(R.id.exo_full_screen);
        target.exoFullScreen = Utils.castView(view, R.id.exo_full_screen, "field 'exoFullScreen'", ImageView.class);
        // A missing full-screen view leaves both exoFullScreen and fullScreenView null and gets no
        // listener.
        if (view != null) {
            fullScreenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        }
        target.llControl = Utils.findOptionalViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoControl target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.exoPlay = null;
        target.exoPause = null;
        target.exoRetry = null;
        target.exoReload = null;
        target.exoPosition = null;
        target.progressLoading = null;
        target.exoProgress = null;
        target.exoDuration = null;
        target.exoFullScreen = null;
        target.llControl = null;

        // Removing each listener drops the reference it holds to the target.
        playView.setOnClickListener(null);
        playView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        // Checked because this view may never have been bound.
        if (fullScreenView != null) {
            fullScreenView.setOnClickListener(null);
            fullScreenView = null;
        }
    }
}
