/*
 * Binds the city guide holder's single recycler view from its item view and releases it again on
 * unbind.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;

public class DiscoverAdapter$CityGuide_ViewBinding implements Unbinder {
  private DiscoverAdapter.CityGuide target;

  @UiThread
  public DiscoverAdapter$CityGuide_ViewBinding(DiscoverAdapter.CityGuide target, View source) {
    this.target = target;

    // Throws when the inflated layout has no recyclerView id or that view is not an
    // HNABetterRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HNABetterRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverAdapter.CityGuide target = this.target;
    // Unbinding twice throws, since the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
