/*
 * Finds the required banner view in the holder's inflated layout and stores it on the holder's
 * convenient field. unbind clears that field again. Utils.findRequiredViewAsType throws if the id
 * is missing from the source view.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;

public class PlayAdapter$BannerHolder_ViewBinding implements Unbinder {
    private PlayAdapter.BannerHolder holder;

    @UiThread
    public PlayAdapter$BannerHolder_ViewBinding(PlayAdapter.BannerHolder holder, View source) {
        this.holder = holder;

        holder.convenient = Utils.findRequiredViewAsType(source, R.id.convenient, "field 'convenient'", MyConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayAdapter.BannerHolder holder = this.holder;
        if (holder == null) {
            // Because holder is nulled on the first call, a second unbind throws here instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.convenient = null;
    }
}
