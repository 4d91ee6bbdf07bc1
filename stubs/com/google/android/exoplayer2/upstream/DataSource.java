// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream): where media bytes are read from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
