// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection): the default track choice.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
