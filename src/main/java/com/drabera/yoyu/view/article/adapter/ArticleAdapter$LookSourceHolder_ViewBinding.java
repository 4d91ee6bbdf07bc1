/*
 * Connects an ArticleAdapter.LookSourceHolder to its row view by attaching one debounced listener
 * to tv_look, which calls the holder's onViewClicked. unbind removes it and throws if called
 * again.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleAdapter$LookSourceHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.LookSourceHolder target;

    /**
     * The only stored view. The holder has no fields, so this reference is what unbind uses to
     * detach the listener.
     */
    private View viewTvLook;

    @UiThread
    public ArticleAdapter$LookSourceHolder_ViewBinding(final ArticleAdapter.LookSourceHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row layout has no tv_look.
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
        viewTvLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.LookSourceHolder target = this.target;
        // The first unbind nulls target, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewTvLook.setOnClickListener(null);
        viewTvLook = null;
    }
}
