package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drives an {@link ExoPlayerHelper} for a {@link PlayableHolder} whose player view is a
 * {@link VideoExoPlayerView}.
 * This is a final non-abstract implementation of {@link BaseVideoController}.
 */
public final class PlaybackController extends BaseVideoController {

    private final ExoPlayerHelper player;
    private final Uri uri;
    private final ExoPlayerHelper.EventListener eventListener = new ExoPlayerHelper.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Queued to the handler thread rather than calling listeners synchronously from the
            // player callback.
            dispatchMessage(playWhenReady, playbackState);
            super.onPlayerStateChanged(playWhenReady, playbackState);
        }
    };
    private final AtomicInteger requestCount = new AtomicInteger(0);

    public PlaybackController(VideoRecyclerView recyclerView, PlayableHolder host, Uri uri) {
        super(recyclerView, host);

        // getPlayerView is declared to return VideoExoPlayerView, so in practice this rejects only
        // a null view.
        if (!(host.getPlayerView() instanceof VideoExoPlayerView)) {
            throw new IllegalArgumentException("Only SimpleExoPlayerView is supported.");
        }
        player = new ExoPlayerHelper(host.getPlayerView());
        this.uri = uri;
    }

    /**
     * On the first call after creation or {@link #release()}, registers the event listener
     * and prepares the player with the uri. The given playback info is applied on every call.
     */
    public void prepare(@Nullable PlaybackInfo playbackInfo) {
        // getAndIncrement returns the previous count, so exactly one caller sees 0 until release()
        // resets it.
        if (requestCount.getAndIncrement() == 0) {
            player.addEventListener(eventListener);
            try {
                player.prepare(uri);
            } catch (ParserException e) {
                // A parse failure is only logged. The playback info below is still applied.
                e.printStackTrace();
            }
        }

        player.setPlaybackInfo(playbackInfo);
    }

    public void play() {
        player.play();
    }

    public void stop() {
        player.stop();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    @NonNull
    public PlaybackInfo getPlaybackInfo() {
        return player.getPlaybackInfo();
    }

    @Override
    public void release() {
        // Resetting the count lets a later prepare() register the listener and prepare the uri
        // again.
        requestCount.set(0);
        player.removeEventListener(eventListener);
        player.release();
        super.release();
    }
}
