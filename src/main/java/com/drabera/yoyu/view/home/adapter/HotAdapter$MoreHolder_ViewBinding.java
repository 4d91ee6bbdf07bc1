/*
 * Binds only the click handling of a HotAdapter.MoreHolder. Debounced taps on its container are
 * sent to onViewClicked(View). The holder has no bound fields, so unbind simply clears the target
 * and detaches the listener.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HotAdapter$MoreHolder_ViewBinding implements Unbinder {
  private HotAdapter.MoreHolder target;

  private View consItem;

  @UiThread
  public HotAdapter$MoreHolder_ViewBinding(final HotAdapter.MoreHolder target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method description if the footer layout has no view with id
    // cons_item.
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked'");
    consItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field directly instead of a local copy. The effect is the same: a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    consItem.setOnClickListener(null);
    consItem = null;
  }
}
