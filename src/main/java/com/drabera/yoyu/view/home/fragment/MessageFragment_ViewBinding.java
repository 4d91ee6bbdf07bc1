/*
 * Connects MessageFragment's annotated fields and its click handler to views found in the given
 * root view, and clears them again on unbind. The constructor needs the views to exist already.
 * unbind works only once: target is nulled on the first call, so a second call throws
 * IllegalStateException.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    private View reloadView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        // Clicks on tv_reload reach onViewClick through a debouncing listener, so rapid repeated
        // taps do not start several loads.
        reloadView = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are, so any later unbind fails at the null check
        // instead of touching the fragment again.
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mImg = null;
        target.mEmptyText = null;

        // Removing the listener drops the anonymous listener's reference back to the fragment.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
