/*
 * Attaches DiscoverVPFragment to its tab strip, pager and app bar, and routes search clicks
 * through a debouncing listener to onViewClicked. unbind clears them again.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class DiscoverVPFragment_ViewBinding implements Unbinder {
  private DiscoverVPFragment target;

  private View searchView;

  @UiThread
  public DiscoverVPFragment_ViewBinding(final DiscoverVPFragment target, View source) {
    this.target = target;

    View view;
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Required lookup, so a layout without the search view fails here.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is cleared first, so calling unbind a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscoverVPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.pager = null;
    target.appbar = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
