/*
 * Butter Knife binding for HotelsActivity. It finds the pull-down frame layout and the title
 * TextView in the window's views and wires the back button to onViewClick through a debouncing
 * listener. unbind clears these references and throws if called a second time.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class HotelsActivity_ViewBinding implements Unbinder {
    private HotelsActivity target;

    private View titleBackView;

    @UiThread
    public HotelsActivity_ViewBinding(HotelsActivity target) {
        // The decor view serves as the root, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelsActivity_ViewBinding(final HotelsActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleBackView = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        // Rapid repeated taps on back produce only one onViewClick call.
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
        HotelsActivity target = this.target;
        // A null target means the bindings were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.frameLayout = null;
        target.mTvTitle = null;

        // The listener is removed so the back view no longer holds a reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
