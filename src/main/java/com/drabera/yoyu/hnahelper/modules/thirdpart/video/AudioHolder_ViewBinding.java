/*
 * Wires an AudioHolder to its layout. The constructor looks up each required child by id, stores
 * it in the holder's fields, and attaches a debounced click listener on the play area that calls
 * onPlay. unbind reverses this once by nulling the fields and removing the listener; a second
 * unbind throws IllegalStateException.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

public class AudioHolder_ViewBinding implements Unbinder {
    private AudioHolder target;

    private View playButton;

    @UiThread
    public AudioHolder_ViewBinding(final AudioHolder target, View view) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, so the layout must
        // contain every listed id.
        target.videoView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'videoView'", VideoExoPlayerView.class);
        target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        // The view parameter is reused for the play area, so later lines refer to that child, not
        // the root.
        view = Utils.findRequiredView(view, R.id.fl_play, "method 'onPlay'");
        // Kept so unbind can remove the listener.
        playButton = view;
        // The debouncing listener drops rapid repeat clicks, so onPlay is not triggered twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlay();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AudioHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected by the check above.
        this.target = null;

        target.videoView = null;
        target.ivCover = null;
        target.llBottom = null;
        target.tvTitle = null;
        target.tvPosition = null;
        target.tvDuration = null;

        playButton.setOnClickListener(null);
        playButton = null;
    }
}
