/*
 * Wires one row of BlackOrderAdapter's list into its ItemHolder. The constructor finds the name
 * text and icon by id, then sets a debounced click listener calling onViewClick() and a long-click
 * listener calling onItemLong() on the row layout. unbind() clears the fields and both listeners,
 * and may run only once.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class BlackOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
    private BlackOrderAdapter.ItemHolder holder;
    private View clickView;

    @UiThread
    public BlackOrderAdapter$ItemHolder_ViewBinding(final BlackOrderAdapter.ItemHolder holder, View source) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout', method 'onViewClick', and method 'onItemLong'");
        holder.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                holder.onViewClick();
            }
        });
        // Both listeners go on the same row view, so unbind() can remove them through the single
        // clickView reference.
        View view2 = this.clickView;
        View.OnLongClickListener listener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickView) {
                // The holder's result is returned as is: false, when no item is at the position,
                // leaves the long press unconsumed.
                return holder.onItemLong();
            }
        };
        view2.setOnLongClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackOrderAdapter.ItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing holder first makes a repeated unbind() throw at the check above.
        this.holder = null;
        holder.tvName = null;
        holder.ivIcon = null;
        holder.itemLayout = null;
        this.clickView.setOnClickListener(null);
        this.clickView.setOnLongClickListener(null);
        this.clickView = null;
    }
}
