// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source): the tracks of the media.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
