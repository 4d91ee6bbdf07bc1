/*
 * Binds a TxtCenterHolder's title view and routes taps on its item container to the holder's
 * onViewClicked(). unbind releases the title and detaches the listener. Calling unbind a second
 * time throws.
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

public class BottomAdapter$TxtCenterHolder_ViewBinding implements Unbinder {
  private BottomAdapter.TxtCenterHolder target;

  private View consItem;

  @UiThread
  public BottomAdapter$TxtCenterHolder_ViewBinding(
      final BottomAdapter.TxtCenterHolder target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming tvName if the layout lacks a TextView with this id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked'");
    consItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because this holder's handler takes no argument and reads
        // its row from the adapter position instead.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAdapter.TxtCenterHolder target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    consItem.setOnClickListener(null);
    consItem = null;
  }
}
