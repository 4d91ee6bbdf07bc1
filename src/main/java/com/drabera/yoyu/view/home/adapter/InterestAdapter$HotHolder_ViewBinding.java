/*
 * Connects an InterestAdapter.HotHolder to its item view. The constructor looks up the recycler
 * view by ID and stores it in the holder. unbind clears that field so the holder no longer refers
 * to the view.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;

public class InterestAdapter$HotHolder_ViewBinding implements Unbinder {
  private InterestAdapter.HotHolder target;

  @UiThread
  public InterestAdapter$HotHolder_ViewBinding(InterestAdapter.HotHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HNABetterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.HotHolder target = this.target;
    // A second unbind call throws here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
