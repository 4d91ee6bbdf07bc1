/*
 * Stores the image, title and time views of a highlight-item row on an ItemHolder. It also
 * forwards debounced taps on the whole ll_item row to the holder's no-argument onClick. unbind
 * nulls the three holder fields and detaches the row listener, and a second call throws.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class PlayAdapter$ItemHolder_ViewBinding implements Unbinder {
    private PlayAdapter.ItemHolder holder;

    /**
     * This is the ll_item row and not the holder's own root view. It is kept only so that unbind
     * can detach the listener set below.
     */
    private View itemView;

    @UiThread
    public PlayAdapter$ItemHolder_ViewBinding(final PlayAdapter.ItemHolder holder, View source) {
        this.holder = holder;

        holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ScaleImageView.class);
        // Several row layouts use the same tv_title id. Each lookup is scoped to source, so each
        // holder resolves the view from its own inflated layout.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        itemView = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local variable and the field is nulled before clearing, so any
        // later unbind reaches the null check and throws.
        PlayAdapter.ItemHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivImg = null;
        holder.tvTitle = null;
        holder.tvTime = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
