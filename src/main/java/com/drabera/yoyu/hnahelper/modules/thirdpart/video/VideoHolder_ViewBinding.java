/*
 * Wires a VideoHolder to its layout. The constructor stores the player view, cover image, cover
 * layout and container in the holder's fields, and attaches a debounced click listener on the play
 * icon that calls onPlay. unbind nulls those fields and removes the listener once; calling it
 * again throws IllegalStateException.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

public class VideoHolder_ViewBinding implements Unbinder {
    private VideoHolder target;

    private View playButton;

    @UiThread
    public VideoHolder_ViewBinding(final VideoHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.videoView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'videoView'", VideoExoPlayerView.class);
        target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.coverLayout = Utils.findRequiredViewAsType(view, R.id.cover_layout, "field 'coverLayout'", ConstraintLayout.class);
        target.viewLayout = Utils.findRequiredViewAsType(view, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(view, R.id.iv_play, "method 'onPlay'");
        // Kept so unbind can remove the listener.
        playButton = view;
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
        VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets a repeated unbind be caught by the check above.
        this.target = null;

        target.videoView = null;
        target.ivCover = null;
        target.coverLayout = null;
        target.viewLayout = null;

        playButton.setOnClickListener(null);
        playButton = null;
    }
}
