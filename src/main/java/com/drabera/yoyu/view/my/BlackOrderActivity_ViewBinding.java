/*
 * Binds the title view and sends clicks on the back button, reload view and toolbar to the
 * activity's onViewClick, which tells them apart by view id. Each clickable view is kept in a
 * field so unbind can clear its listener, and unbind throws if called a second time.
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

public class BlackOrderActivity_ViewBinding implements Unbinder {
  private BlackOrderActivity target;

  private View viewTitleBack;

  private View viewReload;

  private View viewToolbar;

  @UiThread
  public BlackOrderActivity_ViewBinding(BlackOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackOrderActivity_ViewBinding(final BlackOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is absent from source or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Like the other required lookups, this throws when tv_reload is absent from source, so the
    // bound view must contain it as well.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClick'");
    viewToolbar = view;
    // Each anonymous listener captures the final target, which is why unbind removes all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast.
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
