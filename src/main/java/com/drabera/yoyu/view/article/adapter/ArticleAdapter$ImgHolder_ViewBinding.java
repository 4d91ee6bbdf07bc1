/*
 * Connects an ArticleAdapter.ImgHolder to an image row. It binds the scaled image, the plain image
 * wrapper, the card and the caption. Both the wrapper and the card get debounced listeners that
 * call the holder's no-argument onViewClicked, so only whichever of them is visible can receive
 * the tap. unbind clears the four fields and the two listeners, and may run only once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ArticleAdapter$ImgHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.ImgHolder target;

    /**
     * Stored so that unbind can remove the listener from siv_image_wrap after the holder's field
     * is nulled.
     */
    private View viewSivImageWrap;

    /**
     * Same purpose for cardView.
     */
    private View viewCardView;

    @UiThread
    public ArticleAdapter$ImgHolder_ViewBinding(final ArticleAdapter.ImgHolder target, View source) {
        this.target = target;

        View view;
        // sivImage is bound without a listener. Taps on it reach the handler only through the
        // enclosing cardView.
        target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", ScaleImageView.class);
        // One lookup fills the siv_image_wrap field and takes the click listener. The field name
        // in the message matches the holder's underscore-named field.
        view = Utils.findRequiredView(source, R.id.siv_image_wrap, "field 'siv_image_wrap' and method 'onViewClicked'");
        target.siv_image_wrap = Utils.castView(view, R.id.siv_image_wrap, "field 'siv_image_wrap'", ImageView.class);
        viewSivImageWrap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The card is both a field (its visibility is switched in bindImage) and a click target.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
        target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
        viewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The caption is a plain field that is shown or hidden during bind.
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.ImgHolder target = this.target;
        // A second unbind is rejected before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivImage = null;
        target.siv_image_wrap = null;
        target.cardView = null;
        target.tvDescribe = null;

        viewSivImageWrap.setOnClickListener(null);
        viewSivImageWrap = null;
        viewCardView.setOnClickListener(null);
        viewCardView = null;
    }
}
