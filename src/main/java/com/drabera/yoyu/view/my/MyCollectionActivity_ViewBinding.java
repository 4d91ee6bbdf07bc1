/*
 * Connects MyCollectionActivity's tab strip, pager and title fields to its layout, wires the back
 * button, and clears all of these on unbind. The three fields are optional lookups and stay null
 * if their ids are absent, while the back view is required. Back clicks go through a debouncing
 * listener to onViewClick, which takes no argument here. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View backView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Looks views up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.smartTab = Utils.findOptionalViewAsType(source, R.id.smart_tab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.pager = null;
    target.mTvTitle = null;

    // Detaching the listener drops the activity reference held by the anonymous click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
