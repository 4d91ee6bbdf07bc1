/*
 * Binds a TxtHolder's title view and forwards debounced taps on the item container to the holder's
 * onViewClicked(). unbind clears the title field and removes the listener. It can run only once.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class BottomAdapter$TxtHolder_ViewBinding implements Unbinder {
  private BottomAdapter.TxtHolder target;

  private View consItem;

  @UiThread
  public BottomAdapter$TxtHolder_ViewBinding(final BottomAdapter.TxtHolder target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming tvName if R.id.tv_name is missing or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked'");
    consItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameters, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAdapter.TxtHolder target = this.target;
    // target acts as the bound/unbound flag, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    consItem.setOnClickListener(null);
    consItem = null;
  }
}
