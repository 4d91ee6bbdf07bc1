/*
 * Connects ChangeCityDialogFragment's annotated fields and its onViewClick handler to views in the
 * inflated layout. The constructor looks up each id in source, assigns the three view fields on
 * the target, and attaches a debouncing click listener to each of the five clickable views. Every
 * listener passes the clicked view to onViewClick, which tells them apart by id. unbind reverses
 * all of this once, nulling the fields and listeners so the views no longer reach the fragment.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ChangeCityDialogFragment_ViewBinding implements Unbinder {
    private ChangeCityDialogFragment target;

    private View goSettingView;
    private View viewLayoutView;
    private View locationLayoutView;
    private View noChangeView;
    private View yesChangeView;

    @UiThread
    public ChangeCityDialogFragment_ViewBinding(final ChangeCityDialogFragment target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout lacks the id. findRequiredView
        // instead throws IllegalStateException, using the quoted description.
        target.tvLocationCity = Utils.findOptionalViewAsType(source, R.id.location_city, "field 'tvLocationCity'", TextView.class);
        // go_setting is both a field and a click target, so the one view found is cast for the
        // field and also kept for its listener.
        View view = Utils.findRequiredView(source, R.id.go_setting, "field 'tvGoSetting' and method 'onViewClick'");
        target.tvGoSetting = Utils.castView(view, R.id.go_setting, "field 'tvGoSetting'", TextView.class);
        goSettingView = view;
        // DebouncingOnClickListener ignores further taps on any bound view until the main thread's
        // next pass, so a quick double tap reaches onViewClick once.
        goSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.imArrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'imArrow'", ImageView.class);
        viewLayoutView = Utils.findRequiredView(source, R.id.view_layout, "method 'onViewClick'");
        viewLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        locationLayoutView = Utils.findRequiredView(source, R.id.location_layout, "method 'onViewClick'");
        locationLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        noChangeView = Utils.findRequiredView(source, R.id.no_change, "method 'onViewClick'");
        noChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        yesChangeView = Utils.findRequiredView(source, R.id.yes_change, "method 'onViewClick'");
        yesChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeCityDialogFragment target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocationCity = null;
        target.tvGoSetting = null;
        target.imArrow = null;

        // Listeners are cleared before the references are dropped, so the detached views stop
        // holding the fragment through the anonymous listener classes.
        goSettingView.setOnClickListener(null);
        goSettingView = null;
        viewLayoutView.setOnClickListener(null);
        viewLayoutView = null;
        locationLayoutView.setOnClickListener(null);
        locationLayoutView = null;
        noChangeView.setOnClickListener(null);
        noChangeView = null;
        yesChangeView.setOnClickListener(null);
        yesChangeView = null;
    }
}
