/*
 * Connects MyCollectActivity to its layout: the constructors look up the title TextView and three
 * clickable views under a root view, which is the window's decor view by default. Each clickable
 * view gets a debouncing click listener that forwards to the activity's onViewClick handlers.
 * unbind reverses this by clearing the title field and detaching and dropping every listener, and
 * it may be called only once.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can detect a repeated call; unbind sets it to null.
   */
  private MyCollectActivity target;

  private View viewTitleBack;

  private View viewReload;

  private View viewToolbar;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back view's listener calls the no-argument onViewClick first and then onViewClick with
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick' and method 'onViewClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClick();
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClick'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
