/*
 * Stacks a SurfaceView for the picture and a VideoControl bar in one FrameLayout. The bar is added
 * second, so it draws above the picture. The player and the PlayableHolder kept here are also
 * handed to the control bar. show and hide affect only the surface, and pause and exitFullScreen
 * do nothing when there is no player or no Activity.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * 播放视图：显示播放画面（未出画面前显示封面）和播放控制条，持有当前的播放器和所属的条目
 */
public class VideoExoPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private final VideoControl controller;
    private ExoPlayer player;
    private PlayableHolder holder;

    public VideoExoPlayerView(Context context) {
        this(context, null);
    }

    public VideoExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        // Added first so it sits below the control bar, which fills the same area.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new VideoControl(context, null, R.layout.view_video_control);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
        controller.setPlayer(player);
    }

    public PlayableHolder getHolder() {
        return holder;
    }

    public void setHolder(PlayableHolder holder) {
        this.holder = holder;
        // The holder must be non-null, since its getHolder is called; the control bar gets that
        // inner value, not the PlayableHolder itself.
        controller.setHolder(holder.getHolder());
    }

    /**
     * 显示播放画面
     */
    public void show() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏播放画面
     */
    public void hide() {
        // INVISIBLE rather than GONE keeps the surface's place in the layout, so the control bar
        // does not move.
        surfaceView.setVisibility(View.INVISIBLE);
    }

    public void pause() {
        if (player != null) {
            // Only stops playback from advancing; the player stays set on this view and on the
            // control bar.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 画面出来前显示的图（封面）
     */
    public void setSurfaceViewBackGround(Bitmap bitmap) {
        // A null bitmap clears any background set before.
        surfaceView.setBackground(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * 退出全屏：回到竖屏
     */
    public void exitFullScreen() {
        Activity activity = activity();
        if (activity != null) {
            // Only asks the Activity for portrait; nothing else about the layout is changed here.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps nested ContextWrappers until an Activity is found; a chain that ends in a
        // non-wrapper context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
