/*
 * Binds the picture view and the single click target. Required lookups fail if an id is missing,
 * and the click is debounced and forwarded to onClick. unbind clears both references, and only
 * once.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

/**
 * Binds the views and click listener of {@link LookOnePicActivity} and releases them on unbind.
 *
 * @see LookOnePicActivity
 */
public class LookOnePicActivity_ViewBinding implements Unbinder {
    private LookOnePicActivity target;

    private View rlItemView;

    @UiThread
    public LookOnePicActivity_ViewBinding(LookOnePicActivity target) {
        // Falls back to the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookOnePicActivity_ViewBinding(final LookOnePicActivity target, View source) {
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_item, "method 'onClick'");
        rlItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookOnePicActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;

        // Detaching the listener drops its captured reference to the activity.
        rlItemView.setOnClickListener(null);
        rlItemView = null;
    }
}
