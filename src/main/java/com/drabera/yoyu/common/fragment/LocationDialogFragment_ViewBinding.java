/*
 * Binds the location dialog's image and text fields and routes the go and close buttons to
 * onViewClick, then reverses all of it on unbind.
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

public class LocationDialogFragment_ViewBinding implements Unbinder {

    private LocationDialogFragment target;

    private View goView;
    private View closeView;

    @UiThread
    public LocationDialogFragment_ViewBinding(final LocationDialogFragment target, View source) {
        this.target = target;

        View view;
        // Optional lookups store null when the id is missing instead of throwing, unlike the
        // required button lookups below.
        target.imageView = Utils.findOptionalViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        target.tvLocation = Utils.findOptionalViewAsType(source, R.id.location, "field 'tvLocation'", TextView.class);
        // Required: a layout without go or close fails here with IllegalStateException.
        view = Utils.findRequiredView(source, R.id.go, "method 'onViewClick'");
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled; calling unbind twice throws.
        LocationDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.tvLocation = null;

        // Detaching the listeners stops the button views from holding the fragment through their
        // forwarding closures.
        goView.setOnClickListener(null);
        goView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
