// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Colours the activity's status bar (SKYActivity.tintManager()). */
public class SKYTintManager {
    private final Activity activity;

    SKYTintManager(Activity activity) {
        this.activity = activity;
    }

    /** color is a colour value, not a resource. */
    public void setStatusBarTintColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
