/*
 * Connects a POIViewHolder to its layout. The address text view is stored on the holder, and the
 * cv_right view gets a click listener that calls the holder's onClick. unbind undoes both and may
 * run only once.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class AutomatedAdapter$POIViewHolder_ViewBinding implements Unbinder {
  private AutomatedAdapter.POIViewHolder target;

  private View viewCvRight;

  @UiThread
  public AutomatedAdapter$POIViewHolder_ViewBinding(final AutomatedAdapter.POIViewHolder target,
      View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // The view is kept in viewCvRight only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.cv_right, "method 'onClick'");
    viewCvRight = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomatedAdapter.POIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;

    // Clearing the listener drops the anonymous class, which still refers to the holder through
    // the captured target.
    viewCvRight.setOnClickListener(null);
    viewCvRight = null;
  }
}
