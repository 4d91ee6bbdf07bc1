/*
 * Binds the top row's single spacer view into the holder's view field and releases it on unbind.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HomePageAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.TopViewHolder target;

  @UiThread
  public HomePageAdapter$TopViewHolder_ViewBinding(HomePageAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required, so a layout without this id throws here instead of leaving the
    // field null.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that repeated unbinds throw.
    this.target = null;

    target.view = null;
  }
}
