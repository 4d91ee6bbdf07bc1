/*
 * Wires a SpecialRadarAdapter.ItemHolder to its item layout. The constructor looks up the five
 * display views and stores them in the holder's fields. It also hooks the ll_item view so that a
 * click calls the holder's onClick. unbind reverses all of this and may be called only once.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SpecialRadarAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SpecialRadarAdapter.ItemHolder target;

    private View llItem;

    @UiThread
    public SpecialRadarAdapter$ItemHolder_ViewBinding(final SpecialRadarAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so the item layout must contain all five views.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_sourceName, "field 'tvSourceName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice_ = Utils.findRequiredViewAsType(source, R.id.tv_price_, "field 'tvPrice_'", TextView.class);

        llItem = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
        // A debouncing listener ignores a click that comes too soon after another, so rapid taps
        // reach onClick only once.
        llItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialRadarAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvContent = null;
        target.tvSourceName = null;
        target.tvPrice = null;
        target.tvPrice_ = null;

        // Removing the listener lets the view drop its reference to the holder.
        llItem.setOnClickListener(null);
        llItem = null;
    }
}
