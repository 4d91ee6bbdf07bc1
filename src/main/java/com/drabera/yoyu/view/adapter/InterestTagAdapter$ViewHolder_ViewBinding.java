/*
 * Fills the three view fields of an InterestTagAdapter.ViewHolder from its item view by id in the
 * constructor, failing through Utils when a view is missing or has the wrong type, and clears
 * those fields in unbind. The target is kept only so unbind can null the fields, so a second
 * unbind finds it null and throws.
 */
package com.drabera.yoyu.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.TagGroup;

public class InterestTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InterestTagAdapter.ViewHolder target;

    @UiThread
    public InterestTagAdapter$ViewHolder_ViewBinding(InterestTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagGroup'", TagGroup.class);
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestTagAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tagGroup = null;
        target.tvLine = null;
    }
}
