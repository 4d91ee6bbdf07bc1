// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util): time formatting.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

import java.util.Formatter;

public final class Util {

    private Util() {
    }

    /** A time in milliseconds as "mm:ss", or "h:mm:ss" from one hour; an unset time reads as 0. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
