/*
 * Connects an ArticleAdapter.CommentsEmptyHolder to its row view by attaching one debounced click
 * listener to item_layout. unbind detaches it and may run only once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleAdapter$CommentsEmptyHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.CommentsEmptyHolder target;

    private View viewItemLayout;

    @UiThread
    public ArticleAdapter$CommentsEmptyHolder_ViewBinding(final ArticleAdapter.CommentsEmptyHolder target, View source) {
        this.target = target;

        View view;
        // item_layout is looked up only for its listener; no holder field receives it.
        // findRequiredView throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClicked'");
        viewItemLayout = view;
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
        ArticleAdapter.CommentsEmptyHolder target = this.target;
        // The target is cleared before the listener is detached, so a repeat call is rejected
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewItemLayout.setOnClickListener(null);
        viewItemLayout = null;
    }
}
