// Stand-in for FloatingView (com.ufreedom.floatingview.Floating): the host of floating animations over
// an activity.
package com.ufreedom.floatingview;

import android.app.Activity;

public class Floating {
    private final Activity activity;

    public Floating(Activity activity) {
        this.activity = activity;
    }
}
