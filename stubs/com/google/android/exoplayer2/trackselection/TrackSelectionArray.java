// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection): the tracks chosen to play.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
