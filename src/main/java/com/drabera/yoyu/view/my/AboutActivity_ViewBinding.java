/*
 * Both constructors end in the two-argument one, and the one-argument form searches the activity's
 * whole decor view. unbind may run only once, since a second call throws.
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

/**
 * ButterKnife binder: it fills the title, version and about views and wires back-button clicks to
 * onViewClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeat call is detected.
   */
  private AboutActivity target;

  private View viewTitleBack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewTitleBack = view;
    // The debouncing listener ignores repeat taps that arrive too quickly, then forwards to
    // onViewClick.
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvVersion = null;
    target.tvAbout = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity alive.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
