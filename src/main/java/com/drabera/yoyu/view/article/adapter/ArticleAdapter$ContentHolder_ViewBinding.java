/*
 * Connects an ArticleAdapter.ContentHolder to its text row by binding the text view and its
 * surrounding frame. No click listeners are involved, so unbind only nulls the two fields and
 * rejects a second call.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.CustomFontTextView;

public class ArticleAdapter$ContentHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.ContentHolder target;

    @UiThread
    public ArticleAdapter$ContentHolder_ViewBinding(ArticleAdapter.ContentHolder target, View source) {
        this.target = target;

        // tv_content must be a CustomFontTextView, and fl_content must be a FrameLayout; a missing
        // id or a wrong type throws here.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomFontTextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.ContentHolder target = this.target;
        // Repeat unbind calls throw, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.flContent = null;
    }
}
