// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Device facts. */
public final class SKYAppUtil {
    private SKYAppUtil() {
    }

    public static DisplayMetrics getWindowsSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
