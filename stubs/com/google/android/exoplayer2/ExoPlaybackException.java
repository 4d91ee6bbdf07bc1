// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): an error during playback.
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer's, this carries no error type; it only wraps the cause.
 */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
