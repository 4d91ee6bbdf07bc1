/*
 * Wires a TypeOneHolder to its item view: the constructor fills the title, content and layout
 * fields by id and sends clicks on the layout to the holder's onViewClick, while unbind clears the
 * fields and detaches that listener.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityDetailAdapter$TypeOneHolder_ViewBinding implements Unbinder {
  private CityDetailAdapter.TypeOneHolder target;

  private View layoutView;

  @UiThread
  public CityDetailAdapter$TypeOneHolder_ViewBinding(final CityDetailAdapter.TypeOneHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitile'", TextView.class);
    target.mContentDes = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'mLayout' and method 'onViewClick'");
    target.mLayout = Utils.castView(view, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener from the same view after the holder's
    // fields are nulled.
    layoutView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap runs
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailAdapter.TypeOneHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitile = null;
    target.mContentDes = null;
    target.mLayout = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
