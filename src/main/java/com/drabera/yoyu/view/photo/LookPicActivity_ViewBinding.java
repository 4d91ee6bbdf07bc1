/*
 * Connects LookPicActivity to its layout: it fills the pager field and routes close-button clicks
 * to onViewClicked. unbind reverses both and may run only once.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  private View closeButton;

  @UiThread
  public LookPicActivity_ViewBinding(LookPicActivity activity) {
    // The window's decor view is the root in which both views are looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LookPicActivity_ViewBinding(final LookPicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing from the layout, naming the field or method in the
    // message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeButton = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPicActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    // The listener is removed so the close button no longer refers to the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
