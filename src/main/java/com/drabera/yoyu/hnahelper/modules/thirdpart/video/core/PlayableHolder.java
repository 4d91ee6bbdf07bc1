package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drabera.yoyu.hnahelper.modules.thirdpart.video.VideoModel;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

import jc.sky.view.adapter.recycleview.SKYHolder;

/**
 * Implemented by list holders that host a {@link VideoExoPlayerView}.
 */
public interface PlayableHolder {
    @NonNull
    SKYHolder getHolder();

    /**
     * Returns the intrinsic player.
     */
    @NonNull
    VideoExoPlayerView getPlayerView();

    /**
     * Returns the outmost {@link View} of a {@link PlayableHolder}.
     */
    @NonNull
    View getItemView();

    /**
     * @return current {@link PlaybackInfo}.
     */
    @NonNull
    PlaybackInfo getPlaybackInfo();


    /**
     * Returns the view that holds the player or the cover inside the item.
     */
    @NonNull
    View getLayoutView();

    void play();

    void pausePlayback();

    /**
     * Starts playing when the model asks for autoplay and the user has not paused it.
     */
    void autoPlayIfNeeded();

    /**
     * Returns the {@link VideoModel} file.
     */
    VideoModel getVideoModel();

    boolean isPlaying();

    void stopPlayback();

    boolean isMostlyVisible();

    int getPosition();

    VideoRecyclerView getRecyclerView();

    /**
     * The key of the media in its row; the list compares it with the playing key.
     */
    int getUrlHash();

    /**
     * Receives the player state changes dispatched by {@link BaseVideoController}.
     */
    interface VideoStateListener {
        /**
         * Called when BaseVideoController receives playback state 2.
         */
        void onPlayerStart();

        /**
         * Called for playback state 4 with the controller's own list and holder.
         */
        void onHolderBound(VideoRecyclerView recyclerView, PlayableHolder host);

        /**
         * Called for state 3 when playWhenReady is true. onPlayPaused is called for state 3 when
         * it is false.
         */
        void onPlayStarted();

        void onPlayPaused();
    }

    /**
     * @param container    the list the holder belongs to.
     * @param playbackInfo the playback info to start from, may be null.
     */
    void attach(@NonNull VideoRecyclerView container, @Nullable PlaybackInfo playbackInfo);
}
