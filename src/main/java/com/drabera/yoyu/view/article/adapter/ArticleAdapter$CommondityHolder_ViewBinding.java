/*
 * Connects an ArticleAdapter.CommondityHolder to a product card row. It binds the image, title,
 * price and subtitle fields, and attaches one debounced listener to card_item that calls the
 * holder's no-argument onViewClicked. unbind clears the fields and the listener and may run only
 * once.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ArticleAdapter$CommondityHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.CommondityHolder target;

    /**
     * The card view is held here rather than on the holder, so unbind can remove its listener.
     */
    private View viewCardItem;

    @UiThread
    public ArticleAdapter$CommondityHolder_ViewBinding(final ArticleAdapter.CommondityHolder target, View source) {
        this.target = target;

        View view;
        // ScaleImageView is the app's own view type; the cast fails with an exception if the
        // layout uses another class for siv_image.
        target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", ScaleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // The whole card is the click target. findRequiredView throws if card_item is absent.
        view = Utils.findRequiredView(source, R.id.card_item, "method 'onViewClicked'");
        viewCardItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the holder's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.CommondityHolder target = this.target;
        // Guards against double unbinding; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivImage = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvSubTitle = null;

        viewCardItem.setOnClickListener(null);
        viewCardItem = null;
    }
}
