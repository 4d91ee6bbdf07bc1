/*
 * Binds the single tv_tip TextView of a tip card into a TipHolder and clears it in unbind; there
 * are no click listeners, so unbind only nulls the field.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DiscoverTabAdapter$TipHolder_ViewBinding implements Unbinder {
  private DiscoverTabAdapter.TipHolder target;

  @UiThread
  public DiscoverTabAdapter$TipHolder_ViewBinding(DiscoverTabAdapter.TipHolder target,
      View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTabAdapter.TipHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
