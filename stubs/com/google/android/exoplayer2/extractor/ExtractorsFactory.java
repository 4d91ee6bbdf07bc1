// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor): the container formats understood.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
