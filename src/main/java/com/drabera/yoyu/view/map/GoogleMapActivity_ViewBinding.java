/*
 * Butter Knife binding for GoogleMapActivity. It finds the day-list RecyclerView and the title
 * TextView in the window's views and wires the back button to onViewClick through a debouncing
 * listener. unbind releases these references and works only once.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class GoogleMapActivity_ViewBinding implements Unbinder {
    private GoogleMapActivity target;

    private View titleBackView;

    @UiThread
    public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoogleMapActivity_ViewBinding(final GoogleMapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
        // text names the field in that error.
        target.mTypeListView = Utils.findRequiredViewAsType(source, R.id.recycler_label_type_list, "field 'mTypeListView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleBackView = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        // DebouncingOnClickListener turns rapid repeated taps into a single onViewClick call.
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
            target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoogleMapActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTypeListView = null;
        target.mTvTitle = null;

        // Removing the listener stops the back view from holding a reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
