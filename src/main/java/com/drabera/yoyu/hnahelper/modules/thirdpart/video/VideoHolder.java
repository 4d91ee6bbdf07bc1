/*
 * A list row for plain video. bind sizes the container from the model's width and height, links
 * the player view to this holder, and loads the cover with Glide into both the cover image and the
 * player's surface background. Playback goes through a PlaybackController created in attach and
 * released in stopPlayback; getRecyclerView depends on that controller existing. onPlay, play and
 * autoPlayIfNeeded hide the cover layout and start the controller, and the model's paused and
 * autoPlay flags decide whether playback goes ahead.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlaybackController;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlaybackInfo;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.SkyVideoUtil;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.VideoRecyclerView;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

import jc.sky.view.adapter.recycleview.SKYHolder;

/**
 *  普通视频
 */

public class VideoHolder extends  SKYHolder  implements PlayableHolder {

    @BindView(R.id.player_view) VideoExoPlayerView videoView;
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.cover_layout) ConstraintLayout coverLayout;
    @BindView(R.id.view_layout) RelativeLayout viewLayout;

    /**
     * Hash of the item uri joined with the adapter position at bind time; for uri "v.mp4" at
     * position 0 it is the hash of "v.mp40". It is recorded as the playing hash in play().
     */
    protected int urlHash;
    Uri videoUri;
    /**
     * Null until attach; while null, getRecyclerView returns null and getPlaybackInfo returns a
     * new PlaybackInfo.
     */
    PlaybackController playback;
    /**
     * Kept so a recycled row can cancel its earlier cover load.
     */
    SimpleTarget<Bitmap> coverTarget;

    @Override
    public void bindData(Object data, int position) {
        bind((VideoModel) data, position);
    }


    public VideoHolder(View itemView) {
        super(itemView);
    }

    public void bind(VideoModel data, int position) {
        urlHash = (data.uri + getAdapterPosition()).hashCode();
        // The model's width and height are written straight into the existing layout params of the
        // container.
        viewLayout.getLayoutParams().height = data.height;
        viewLayout.getLayoutParams().width = data.width;

        videoUri = Uri.parse(data.uri);
        videoView.setHolder(this);
        if (coverTarget != null) {
            // Clearing the earlier target stops a previous item's bitmap from arriving in this
            // recycled row.
            Glide.clear(coverTarget);
        }
        coverTarget = Glide.with(ivCover.getContext())
                .load(data.coverUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The same bitmap goes to the player's surface background as well as the
                        // cover image.
                        videoView.setSurfaceViewBackGround(resource);
                        ivCover.setImageBitmap(resource);
                    }
                });
    }


    @OnClick(R.id.iv_play) public void onPlay() {
        coverLayout.setVisibility(View.GONE);
        // Clearing paused lets play() pass its early return when the list calls back.
        getVideoModel().paused = false;

        if (playback != null) {
            // Nothing is asked of the list until attach has created a controller.
            playback.getRecyclerView().play(this);
        }
    }

    // ---------------  PlayableHolder 的接口

    @NonNull
    @Override
    public SKYHolder getHolder() {
        return this;
    }

    @NonNull @Override public VideoExoPlayerView getPlayerView() {
        return videoView;
    }

    @NonNull @Override public View getItemView() {
        return itemView;
    }

    @NonNull
    @Override
    public View getLayoutView() {
        return viewLayout;
    }

    @NonNull
    @Override
    public PlaybackInfo getPlaybackInfo() {
        // With no controller, callers get fresh default info rather than null.
        return playback != null ? playback.getPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public void attach(@NonNull VideoRecyclerView recyclerView, @Nullable PlaybackInfo playbackInfo) {
        // The controller is built once per holder; later calls only prepare it again with the
        // given info.
        if (playback == null) {
            playback = new PlaybackController(recyclerView, this, videoUri);
        }
        playback.prepare(playbackInfo);
    }

    @Override
    public void play() {
        // 已暂停且已有播放器时不再播放
        if (getVideoModel().paused && videoView.getPlayer() != null) {
            return;
        }

        coverLayout.setVisibility(View.GONE);
        // Records this row's hash and position as the list's playing item.
        getRecyclerView().setPlaying(urlHash, getAdapterPosition());

        if (playback != null) {
            playback.play();
        }
    }

    @Override
    public void autoPlayIfNeeded() {
        // Both conditions are read from the model at the current position, so a user pause
        // overrides autoPlay.
        if (getVideoModel().autoPlay && !getVideoModel().paused) {
            coverLayout.setVisibility(View.GONE);
            if (playback != null) {
                playback.play();
            }
        }
    }

    @Override
    public VideoModel getVideoModel() {
        // An out-of-range position yields a new blank VideoModel, whose flags are all false, so
        // autoPlayIfNeeded does nothing and writes to it are lost.
        return getAdapter().getItemCount() < 1
                || getAdapterPosition() < 0
                || getAdapterPosition() >= getAdapter().getItemCount()
                ? new VideoModel() : (VideoModel) getAdapter().getItem(getAdapterPosition());
    }

    @Override
    public void pausePlayback() {
        // Pauses the view as well as the controller, so the view pauses even when no controller
        // exists.
        videoView.pause();
        if (playback != null) {
            playback.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return playback != null && playback.isPlaying();
    }

    @Override
    public void stopPlayback() {
        // Only this row's controller is released; other rows and the list's playing state are left
        // as they are.
        if (playback != null) {
            playback.release();
           playback = null;
        }
    }

    @Override
    public boolean isMostlyVisible() {
        // The row counts as mostly visible at 85% or more of its area.
        return SkyVideoUtil.getVisibleRatio(this, itemView.getParent()) >= 0.85;
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    @Override
    public VideoRecyclerView getRecyclerView() {
        return playback == null ? null : playback.getRecyclerView();
    }

    @Override
    public String toString() {
        return "ExoPlayer{" +
                hashCode() +
                " " + getAdapterPosition() +
                "}";
    }

    @Override
    public int getUrlHash() {
        return urlHash;
    }
}
