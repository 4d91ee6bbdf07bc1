/*
 * Connects an ArticleAdapter.RecommendHolder to a recommended-article row. It binds seven views:
 * the type badge container and icon, the duration text, two title views, the thumbnail and a
 * divider. One debounced listener on constrain_item calls the holder's onViewClicked. unbind nulls
 * the seven fields and the listener, and may run only once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.CustomFontTextView;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ArticleAdapter$RecommendHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.RecommendHolder target;

    /**
     * Holds the row container so that unbind can detach its listener; the holder keeps no field
     * for it.
     */
    private View viewConstrainItem;

    @UiThread
    public ArticleAdapter$RecommendHolder_ViewBinding(final ArticleAdapter.RecommendHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or, for the typed lookups, if the view's class
        // does not match the field's declared type.
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // tv_title must be the app's CustomFontTextView, not a plain TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
        target.tvTitleFirst = Utils.findRequiredViewAsType(source, R.id.tv_title_first, "field 'tvTitleFirst'", TextView.class);
        target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ScaleImageView.class);
        // line is declared as a plain View, so it is looked up without a type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The whole row container is the click target for opening the recommended article.
        view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onViewClicked'");
        viewConstrainItem = view;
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
        ArticleAdapter.RecommendHolder target = this.target;
        // Repeated unbind calls throw, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llType = null;
        target.ivType = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvTitleFirst = null;
        target.sivImg = null;
        target.line = null;

        viewConstrainItem.setOnClickListener(null);
        viewConstrainItem = null;
    }
}
