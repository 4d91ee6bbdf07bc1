/*
 * Connects LocationCityActivity's annotated fields to views found under a root view and routes
 * clicks on four views to its onViewClick. The required-view lookups throw if a view is missing or
 * has the wrong type, so a layout that lacks one of these ids fails at construction. Views that
 * carry a click listener are kept in fields so that unbind can detach them. unbind clears every
 * field and listener and may run only once per binding.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LocationCityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind also uses it to detect a second call.
     */
    private LocationCityActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View goSettingView;
    private View cityView;
    private View retryView;
    private View titleBackView;

    @UiThread
    public LocationCityActivity_ViewBinding(LocationCityActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mNoServiceLayout = Utils.findRequiredViewAsType(source, R.id.no_service_layout, "field 'mNoServiceLayout'", RelativeLayout.class);
        // Reused for each view that gets both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.go_setting, "field 'mTvGoSetting' and method 'onViewClick'");
        target.mTvGoSetting = Utils.castView(view, R.id.go_setting, "field 'mTvGoSetting'", TextView.class);
        goSettingView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClick. The
        // same approach is used for all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClick'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvWelcomeLoading = Utils.findRequiredViewAsType(source, R.id.tv_welcome_loading, "field 'mTvWelcomeLoading'", TextView.class);
        target.mLocationErrorLayout = Utils.findRequiredViewAsType(source, R.id.location_error_layout, "field 'mLocationErrorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry' and method 'onViewClick'");
        target.mTvRetry = Utils.castView(view, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back button gets a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationCityActivity target = this.target;
        // A second unbind throws instead of clearing already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mTvTitle = null;
        target.mNoServiceLayout = null;
        target.mTvGoSetting = null;
        target.mTvCity = null;
        target.mTvWelcomeLoading = null;
        target.mLocationErrorLayout = null;
        target.mTvRetry = null;

        // Detaching the listeners drops their references to the activity.
        goSettingView.setOnClickListener(null);
        goSettingView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
