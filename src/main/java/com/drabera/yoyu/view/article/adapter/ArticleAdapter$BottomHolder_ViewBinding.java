/*
 * Connects an ArticleAdapter.BottomHolder to its row view. It binds the item_layout field and
 * sends clicks on textView3 and textView7 to a single handler that receives the tapped view.
 * unbind clears the field and both listeners, and may be called only once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleAdapter$BottomHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.BottomHolder target;

    /**
     * The two listener views are kept in their own fields because the holder has no fields for
     * them, and unbind must reach them to detach the handlers.
     */
    private View viewTextView3;

    private View viewTextView7;

    @UiThread
    public ArticleAdapter$BottomHolder_ViewBinding(final ArticleAdapter.BottomHolder target, View source) {
        this.target = target;

        View view;
        // item_layout is the only view stored on the holder; the two text views are looked up only
        // so they can take listeners.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
        // Both text views go to the same onViewClicked(View). The clicked view p0 is passed
        // through so the holder can switch on its id.
        view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
        viewTextView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView7, "method 'onViewClicked'");
        viewTextView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.BottomHolder target = this.target;
        // Calling unbind a second time throws instead of dereferencing listener views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLayout = null;

        viewTextView3.setOnClickListener(null);
        viewTextView3 = null;
        viewTextView7.setOnClickListener(null);
        viewTextView7 = null;
    }
}
