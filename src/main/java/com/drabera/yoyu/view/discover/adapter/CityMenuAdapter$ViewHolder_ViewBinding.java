/*
 * Wires a CityMenuAdapter.ViewHolder to its item view. The constructor looks up the row layout,
 * menu text and hot icon by id and stores them in the holder's fields. It also routes clicks on
 * the row layout to onViewClick. unbind later clears those fields and the listener, and it may run
 * only once.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CityMenuAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after the holder's field has
   * been cleared.
   */
  private View layoutView;

  @UiThread
  public CityMenuAdapter$ViewHolder_ViewBinding(final CityMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The row layout is required, so a missing id fails here. The two views looked up below are
    // optional and leave their fields null when absent.
    view = Utils.findRequiredView(source, R.id.layout, "field 'mLayout' and method 'onViewClick'");
    target.mLayout = Utils.castView(view, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    layoutView = view;
    // Clicks pass through the debouncing listener, which drops repeat taps that arrive in quick
    // succession before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
    target.mMenuText = Utils.findOptionalViewAsType(source, R.id.menu, "field 'mMenuText'", TextView.class);
    target.mHotImg = Utils.findOptionalViewAsType(source, R.id.hot_img, "field 'mHotImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMenuAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mMenuText = null;
    target.mHotImg = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
