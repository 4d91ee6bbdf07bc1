// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): playback speed and pitch.
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer's, this holds no speed or pitch.
 */
public final class PlaybackParameters {
}
