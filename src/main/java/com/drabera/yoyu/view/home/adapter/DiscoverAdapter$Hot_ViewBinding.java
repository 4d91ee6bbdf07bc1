/*
 * Attaches the hot holder's recycler view from the item view when the holder is created and
 * detaches it on unbind; after that, this binding cannot be unbound again.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;

public class DiscoverAdapter$Hot_ViewBinding implements Unbinder {
  private DiscoverAdapter.Hot target;

  @UiThread
  public DiscoverAdapter$Hot_ViewBinding(DiscoverAdapter.Hot target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HNABetterRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverAdapter.Hot target = this.target;
    // A repeated unbind is reported as an IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
