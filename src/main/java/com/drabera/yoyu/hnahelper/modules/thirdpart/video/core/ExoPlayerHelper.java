/*
 * Manages at most one SimpleExoPlayer for a given player view and rebuilds it for each media URI.
 * Listeners live in a list apart from the player, so they outlast rebuilds. prepare attaches all
 * stored listeners to the new player and release detaches them, while add and remove also apply to
 * the live player when there is one. Before prepare and after release, play, pause, stop and
 * seeking do nothing, and getPlaybackInfo returns window 0, position 0.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个播放器：准备地址、播放、暂停、记录和恢复播放位置；播放器显示在给定的播放视图上
 */
public class ExoPlayerHelper {

    /**
     * 播放器事件，按需覆盖
     */
    public static class EventListener implements ExoPlayer.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity() {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }
    }

    /**
     * ExoPlayer 的准备就绪状态
     */
    private static final int STATE_READY = 3;

    private final VideoExoPlayerView playerView;
    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private SimpleExoPlayer player;

    public ExoPlayerHelper(@NonNull VideoExoPlayerView playerView) {
        this.playerView = playerView;
        this.context = playerView.getContext();
    }

    public void addEventListener(EventListener listener) {
        // Storing the listener even when there is no player lets the next prepare attach it.
        listeners.add(listener);
        if (player != null) {
            player.addListener(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
        if (player != null) {
            player.removeListener(listener);
        }
    }

    /**
     * 为地址创建播放器并准备，不自动开始
     */
    public void prepare(Uri uri) throws ParserException {
        if (uri == null) {
            // A null URI throws before release runs, so whatever is playing keeps playing.
            throw new ParserException("no media uri");
        }
        // Releasing first detaches the listeners from the old player and unbinds the view before
        // the new player takes over.
        release();
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        for (EventListener listener : listeners) {
            player.addListener(listener);
        }
        playerView.setPlayer(player);
        // The data source uses the user agent "yoyu"; the two nulls leave out the media source's
        // event handler and listener.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(context, "yoyu"),
                new DefaultExtractorsFactory(), null, null));
    }

    /**
     * 从保存的位置继续
     */
    public void setPlaybackInfo(@Nullable PlaybackInfo playbackInfo) {
        if (player != null && playbackInfo != null) {
            // seekTo takes the window index and a position in milliseconds within that window.
            player.seekTo(playbackInfo.resumeWindow, playbackInfo.resumePosition);
        }
    }

    @NonNull
    public PlaybackInfo getPlaybackInfo() {
        // For example, window 0 at 12500 ms gives PlaybackInfo(0, 12500); with no player, both
        // fields keep their default of 0.
        return player == null ? new PlaybackInfo() : new PlaybackInfo(player.getCurrentWindowIndex(), player.getCurrentPosition());
    }

    public void play() {
        if (player != null) {
            // This only requests playback; isPlaying stays false until the player reaches the
            // ready state.
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean isPlaying() {
        // Paused, buffering, idle and ended all count as not playing.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == STATE_READY;
    }

    public void release() {
        if (player != null) {
            for (EventListener listener : listeners) {
                player.removeListener(listener);
            }
            // The view is cleared only if it still shows this player, so a view already given
            // another player keeps it.
            if (playerView.getPlayer() == player) {
                playerView.setPlayer(null);
            }
            player.release();
            // Nulling the field makes later calls no-ops, so calling release twice is harmless.
            player = null;
        }
    }
}
