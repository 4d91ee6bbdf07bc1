/*
 * Looks up the daily specials holder's recycler view when the holder is created and clears it on
 * unbind; the target is held only between these two calls.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;

public class DiscoverAdapter$DialySpecials_ViewBinding implements Unbinder {
  private DiscoverAdapter.DialySpecials target;

  @UiThread
  public DiscoverAdapter$DialySpecials_ViewBinding(DiscoverAdapter.DialySpecials target,
      View source) {
    this.target = target;

    // The lookup fails fast, throwing when the layout lacks the view or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HNABetterRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverAdapter.DialySpecials target = this.target;
    // Only the first unbind succeeds; later calls find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
