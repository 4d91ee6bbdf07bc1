// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the windows and periods of what plays.
package com.google.android.exoplayer2;

public abstract class Timeline {

    /**
     * Has fewer fields than ExoPlayer's Window (no id, manifest or default position) and no set
     * method, so callers write the fields directly.
     */
    public static final class Window {
        public boolean isSeekable;
        public boolean isDynamic;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long durationUs = C.TIME_UNSET;
        public long positionInFirstPeriodUs;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getPositionInFirstPeriodMs() {
            return C.usToMs(positionInFirstPeriodUs);
        }
    }

    public static final class Period {
        public long durationUs = C.TIME_UNSET;
        public boolean isAd;
        public long positionInWindowUs;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getDurationUs() {
            return durationUs;
        }

        public long getPositionInWindowMs() {
            return C.usToMs(positionInWindowUs);
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setIds);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, false);
    }
}
