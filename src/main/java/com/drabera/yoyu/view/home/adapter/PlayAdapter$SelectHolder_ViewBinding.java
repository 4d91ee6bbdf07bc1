/*
 * Binds the four-slot select row. Each slot i has an icon, a save marker and a content text, plus
 * a clickable row rl_i. All four rows forward debounced taps to the same holder method,
 * onClick(View), and that method tells the slots apart by the clicked view's id. The constructor
 * looks up twelve holder fields and installs four listeners. unbind nulls those twelve fields,
 * detaches all four listeners and drops the row references. Calling unbind a second time throws,
 * because the holder reference is cleared first.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayAdapter$SelectHolder_ViewBinding implements Unbinder {
    private PlayAdapter.SelectHolder holder;

    /**
     * There is one field per clickable row, and each is kept only so that unbind can detach that
     * row's listener. The holder has no fields for these rows.
     */
    private View rowView1;
    private View rowView2;
    private View rowView3;
    private View rowView4;

    @UiThread
    public PlayAdapter$SelectHolder_ViewBinding(final PlayAdapter.SelectHolder holder, View source) {
        this.holder = holder;

        // Every lookup is required. A layout that lacks any of these twelve ids fails here when
        // the holder is created, not later when data is bound.
        holder.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", RoundedImageView.class);
        holder.ivSave1 = Utils.findRequiredViewAsType(source, R.id.iv_save_1, "field 'ivSave1'", ImageView.class);
        holder.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
        holder.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon2'", RoundedImageView.class);
        holder.ivSave2 = Utils.findRequiredViewAsType(source, R.id.iv_save_2, "field 'ivSave2'", ImageView.class);
        holder.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
        holder.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'ivIcon3'", RoundedImageView.class);
        holder.ivSave3 = Utils.findRequiredViewAsType(source, R.id.iv_save_3, "field 'ivSave3'", ImageView.class);
        holder.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
        holder.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_4, "field 'ivIcon4'", RoundedImageView.class);
        holder.ivSave4 = Utils.findRequiredViewAsType(source, R.id.iv_save_4, "field 'ivSave4'", ImageView.class);
        holder.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content_4, "field 'tvContent4'", TextView.class);
        rowView1 = Utils.findRequiredView(source, R.id.rl_1, "method 'onClick'");
        rowView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, because onClick switches on v.getId() to
                // decide which select entry to open.
                holder.onClick(v);
            }
        });
        rowView2 = Utils.findRequiredView(source, R.id.rl_2, "method 'onClick'");
        rowView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        rowView3 = Utils.findRequiredView(source, R.id.rl_3, "method 'onClick'");
        rowView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        rowView4 = Utils.findRequiredView(source, R.id.rl_4, "method 'onClick'");
        rowView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before any clearing, so a repeated unbind fails at the null check
        // rather than partway through.
        PlayAdapter.SelectHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivIcon1 = null;
        holder.ivSave1 = null;
        holder.tvContent1 = null;
        holder.ivIcon2 = null;
        holder.ivSave2 = null;
        holder.tvContent2 = null;
        holder.ivIcon3 = null;
        holder.ivSave3 = null;
        holder.tvContent3 = null;
        holder.ivIcon4 = null;
        holder.ivSave4 = null;
        holder.tvContent4 = null;

        // Each listener is removed before its reference is dropped. Otherwise the rows would keep
        // forwarding taps to the holder after it has been unbound.
        rowView1.setOnClickListener(null);
        rowView1 = null;
        rowView2.setOnClickListener(null);
        rowView2 = null;
        rowView3.setOnClickListener(null);
        rowView3 = null;
        rowView4.setOnClickListener(null);
        rowView4 = null;
    }
}
