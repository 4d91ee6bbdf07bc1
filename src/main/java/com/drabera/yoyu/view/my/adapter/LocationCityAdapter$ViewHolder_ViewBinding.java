/*
 * Wires one city row into a LocationCityAdapter.ViewHolder. The constructor finds the two name
 * texts, the image, the selection mark and the background text by id, and routes debounced taps on
 * the card view to onViewClick(). unbind() clears those fields and the listener, and may run only
 * once.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LocationCityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LocationCityAdapter.ViewHolder holder;
    private View clickView;

    @UiThread
    public LocationCityAdapter$ViewHolder_ViewBinding(final LocationCityAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup fails with the quoted field name if the inflated layout lacks that id.
        holder.mTvCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mTvCityName'", TextView.class);
        holder.mTvCityNameEn = Utils.findRequiredViewAsType(source, R.id.city_name_en, "field 'mTvCityNameEn'", TextView.class);
        holder.mIvImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvImg'", ImageView.class);
        holder.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        holder.mCityBg = Utils.findRequiredViewAsType(source, R.id.city_bg, "field 'mCityBg'", TextView.class);
        // The card view is looked up only as a click target and is not stored in the holder;
        // clickView keeps it so unbind() can detach the listener.
        View view = Utils.findRequiredView(source, R.id.cardView, "method 'onViewClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                holder.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationCityAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // holder is nulled first so a second unbind() fails at the check above.
        this.holder = null;
        holder.mTvCityName = null;
        holder.mTvCityNameEn = null;
        holder.mIvImg = null;
        holder.mIvSelect = null;
        holder.mCityBg = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
