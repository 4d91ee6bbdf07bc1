/*
 * Attaches the banner holder's frame and banner views from its item view when the holder is
 * created, and detaches them on unbind so the holder no longer points at them.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;

public class DiscoverAdapter$BannerHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.BannerHolder target;

  @UiThread
  public DiscoverAdapter$BannerHolder_ViewBinding(DiscoverAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, so a layout
    // mismatch fails as soon as the holder is created.
    target.framlayout = Utils.findRequiredViewAsType(source, R.id.framlayout, "field 'framlayout'", FrameLayout.class);
    target.convenient = Utils.findRequiredViewAsType(source, R.id.convenient, "field 'convenient'", MyConvenientBanner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverAdapter.BannerHolder target = this.target;
    // A second unbind throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framlayout = null;
    target.convenient = null;
  }
}
