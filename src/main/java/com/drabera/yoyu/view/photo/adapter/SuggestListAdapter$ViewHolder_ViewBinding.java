/*
 * Binds a SuggestListAdapter.ViewHolder to its row. item_layout is stored as the holder's
 * itemLayout and also gets a debounced click listener that calls onViewClick, and the address text
 * view is stored as mAddress. unbind clears both fields and the listener; a second unbind throws.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SuggestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestListAdapter.ViewHolder target;

  private View itemLayoutView;

  @UiThread
  public SuggestListAdapter$ViewHolder_ViewBinding(final SuggestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.mAddress = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
