/*
 * Binds BillboardListAdapter's header holder to its title and subtitle text views; both are
 * optional lookups that stay null if the layout lacks them, and unbind nulls them and throws
 * IllegalStateException on a second call.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class BillboardListAdapter$ItemTopHolder_ViewBinding implements Unbinder {
  private BillboardListAdapter.ItemTopHolder target;

  @UiThread
  public BillboardListAdapter$ItemTopHolder_ViewBinding(BillboardListAdapter.ItemTopHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillboardListAdapter.ItemTopHolder target = this.target;
    // The first unbind nulls target, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
