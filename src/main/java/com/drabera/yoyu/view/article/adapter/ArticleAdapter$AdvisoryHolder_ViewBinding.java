/*
 * Connects an ArticleAdapter.AdvisoryHolder to its inflated row view. The constructor fills the
 * holder's image, title and price fields from the view tree and puts click handlers on the row and
 * the buy button, which call back into the holder. unbind undoes all of this and may run once;
 * after that the holder's fields are null.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleAdapter$AdvisoryHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ArticleAdapter.AdvisoryHolder target;

    /**
     * Kept only so unbind can remove the listener from the view with id item, which has no holder
     * field.
     */
    private View viewItem;

    private View viewTvBuy;

    @UiThread
    public ArticleAdapter$AdvisoryHolder_ViewBinding(final ArticleAdapter.AdvisoryHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if siv_img is absent or is not an ImageView; the quoted
        // text names the field in that error message.
        target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item, "method 'onViewClicked'");
        viewItem = view;
        // The debouncing listener ignores further clicks on any Butter Knife debounced view until
        // its posted re-enable runs, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onBuy'");
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.AdvisoryHolder target = this.target;
        // A second unbind fails here, before it would touch view fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivImg = null;
        target.tvTitle = null;
        target.tvMoney = null;

        viewItem.setOnClickListener(null);
        viewItem = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
    }
}
