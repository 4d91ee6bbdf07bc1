/*
 * Injects InterestVPFragment's tab strip and pager from the inflated layout and routes debounced
 * search clicks to onViewClicked. Both lookup helpers throw if an id is missing or has the wrong
 * view type, so the layout must contain all three ids. unbind clears the fields and listener and
 * may run only once.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class InterestVPFragment_ViewBinding implements Unbinder {
  private InterestVPFragment target;

  private View searchView;

  @UiThread
  public InterestVPFragment_ViewBinding(final InterestVPFragment target, View source) {
    this.target = target;

    View view;
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first while the fragment's fields are still cleared
    // through the copy.
    InterestVPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.pager = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
