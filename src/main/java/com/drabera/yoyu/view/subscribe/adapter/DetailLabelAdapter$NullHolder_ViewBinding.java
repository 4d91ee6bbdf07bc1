/*
 * Looks up the constrain_item LinearLayout in the fallback card and stores it in the NullHolder's
 * constrainItem; unbind clears that field and target, and throws if called a second time. No click
 * listeners are attached here, so unbind has nothing else to detach.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DetailLabelAdapter$NullHolder_ViewBinding implements Unbinder {
  private DetailLabelAdapter.NullHolder target;

  @UiThread
  public DetailLabelAdapter$NullHolder_ViewBinding(DetailLabelAdapter.NullHolder target,
      View source) {
    this.target = target;

    target.constrainItem = Utils.findRequiredViewAsType(source, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLabelAdapter.NullHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
  }
}
