/*
 * Attaches DiscoverTabFragment to its views: it fills the three view fields and routes clicks on
 * the reload, subscribe and login views to onClick. unbind undoes all of it.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class DiscoverTabFragment_ViewBinding implements Unbinder {
  private DiscoverTabFragment target;

  private View reloadView;

  private View subscribeView;

  private View loginView;

  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field.
   */
  @UiThread
  public DiscoverTabFragment_ViewBinding(final DiscoverTabFragment target, View source) {
    this.target = target;

    View view;
    target.hnaFrameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'hnaFrameLayout'", HNAFrameLayout.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.tvBizTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvBizTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    reloadView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works only once: target is cleared first, so a second call throws. The view fields are nulled
   * and each click listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscoverTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hnaFrameLayout = null;
    target.tvErrorTip = null;
    target.tvBizTip = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
