/*
 * Binds TrainingActivity's view pager and tab strip fields to their views, and unbind clears them.
 * unbind may run only once.
 */
package com.drabera.yoyu.view.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class TrainingActivity_ViewBinding implements Unbinder {
    private TrainingActivity target;


    @UiThread
    public TrainingActivity_ViewBinding(TrainingActivity target) {
        // With no explicit root, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
        this.target = target;

        // Either lookup throws, naming the field, if the id is absent or the view has another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.smartTab = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTab'", SmartTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TrainingActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.smartTab = null;
    }
}
