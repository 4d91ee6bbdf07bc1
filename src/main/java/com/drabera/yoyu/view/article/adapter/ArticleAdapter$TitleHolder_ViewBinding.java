/*
 * Connects an ArticleAdapter.TitleHolder to its row by binding its single title TextView. unbind
 * nulls that field and throws if called twice.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleAdapter$TitleHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.TitleHolder target;

    @UiThread
    public ArticleAdapter$TitleHolder_ViewBinding(ArticleAdapter.TitleHolder target, View source) {
        this.target = target;

        // Throws if tv_title is missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.TitleHolder target = this.target;
        // Guards against unbinding twice; target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
