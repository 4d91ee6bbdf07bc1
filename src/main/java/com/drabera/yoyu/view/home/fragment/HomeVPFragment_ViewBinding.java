/*
 * Butter Knife binding for HomeVPFragment. The constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields, and routes clicks on the search and tip views
 * to onViewClick through debouncing listeners. unbind reverses this once: it clears the fields and
 * detaches both listeners, and a second call throws.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class HomeVPFragment_ViewBinding implements Unbinder {
  private HomeVPFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's own fields are set to
   * null.
   */
  private View rlSearchView;
  private View rlTipView;

  @UiThread
  public HomeVPFragment_ViewBinding(final HomeVPFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onViewClick'");
    target.rlTip = Utils.castView(view, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    rlTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the IllegalStateException above.
    this.target = null;

    // Setting rlTip to null here is what HomeVPFragment's timer checks before it hides the tip.
    target.rlSearch = null;
    target.rlTip = null;
    target.progressBar = null;
    target.tvTip = null;
    target.pager = null;
    target.smartTab = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlTipView.setOnClickListener(null);
    rlTipView = null;
  }
}
