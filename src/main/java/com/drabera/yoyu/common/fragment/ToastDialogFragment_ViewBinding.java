/*
 * Binds a ToastDialogFragment's required content text view by id, failing if the layout lacks it.
 * unbind clears that field and throws on a second call.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ToastDialogFragment_ViewBinding implements Unbinder {
    private ToastDialogFragment target;

    @UiThread
    public ToastDialogFragment_ViewBinding(ToastDialogFragment target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ToastDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // initData reads this field, so it must run before unbind.
        target.tvContent = null;
    }
}
