// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): constants and time conversion.
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known or not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
