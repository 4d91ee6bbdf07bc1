/*
 * Binds a training page's image and text views into the fragment. Only when the page layout has
 * the goto button does it set a click handler that calls the fragment's onClick. unbind clears the
 * fields and, if a button was bound, its listener.
 */
package com.drabera.yoyu.view.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class TrainingItemFragment_ViewBinding implements Unbinder {
    private TrainingItemFragment target;

    private View gotoButton;

    @UiThread
    public TrainingItemFragment_ViewBinding(final TrainingItemFragment target, View source) {
        this.target = target;

        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        // The button only exists in some of the page layouts
        View gotoButton = source.findViewById(R.id.btn_goto_yoyu);
        // findViewById returns null instead of throwing, and the local only reaches the field when
        // found, so gotoButton stays null for pages without the button.
        if (gotoButton != null) {
            this.gotoButton = gotoButton;
            gotoButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        TrainingItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContent = null;
        target.mTvContent = null;

        // This null check keeps unbind from failing on pages that had no button.
        if (gotoButton != null) {
            gotoButton.setOnClickListener(null);
            gotoButton = null;
        }
    }
}
