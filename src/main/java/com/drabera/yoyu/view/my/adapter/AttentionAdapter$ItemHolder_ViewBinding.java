/*
 * Wires one attention-list row into an AttentionAdapter.ItemHolder: the constructor finds each
 * required child view by id, stores it in the holder's fields, and routes taps on the row layout
 * to holder.onClick(). unbind() reverses this and may run only once per binding, since holder and
 * clickView are its only state.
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

public class AttentionAdapter$ItemHolder_ViewBinding implements Unbinder {
    private AttentionAdapter.ItemHolder holder;
    /**
     * Kept so unbind() can detach the click listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public AttentionAdapter$ItemHolder_ViewBinding(final AttentionAdapter.ItemHolder holder, View source) {
        this.holder = holder;
        holder.imgSource = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgSource'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvTitle'", TextView.class);
        holder.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        holder.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'tvContent'", TextView.class);
        // The row layout is both a bound field and the click target, so it is fetched once as a
        // plain View and then cast.
        View view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClick'");
        holder.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                holder.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionAdapter.ItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling holder first makes any second unbind() call hit the check above and throw.
        this.holder = null;
        holder.imgSource = null;
        holder.tvTitle = null;
        holder.tvPoint = null;
        holder.tvUpdate = null;
        holder.tvContent = null;
        holder.mItemLayout = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
