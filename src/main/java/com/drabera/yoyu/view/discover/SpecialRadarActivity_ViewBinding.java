/*
 * Wires a SpecialRadarActivity's views to its fields and sends clicks on five views to its
 * onClick, following Butter Knife's Unbinder contract. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any root it is given. The four
 * fields are optional lookups, but the five click targets are required, so a layout that lacks one
 * of them fails at bind time. unbind may run once: it nulls the activity's fields and removes the
 * listeners.
 */
package com.drabera.yoyu.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SpecialRadarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which is how a second unbind is detected.
   */
  private SpecialRadarActivity target;

  /**
   * The click-target views are kept only so unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewPriceLayout;

  private View viewFilterLayout;

  private View viewReload;

  private View viewToolbar;

  @UiThread
  public SpecialRadarActivity_ViewBinding(SpecialRadarActivity target) {
    // The decor view is the root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRadarActivity_ViewBinding(final SpecialRadarActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType looks up the id in source and casts the result to the given type.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mImgPrice = Utils.findOptionalViewAsType(source, R.id.img_price, "field 'mImgPrice'", ImageView.class);
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mFlStateLayout = Utils.findOptionalViewAsType(source, R.id.flState, "field 'mFlStateLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewTitleBack = view;
    // All five targets share target.onClick, so that method must tell them apart by the clicked
    // view's id; DebouncingOnClickListener filters repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "method 'onClick'");
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'onClick'");
    viewFilterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onClick'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRadarActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mImgPrice = null;
    target.mEmptyLayout = null;
    target.mFlStateLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewFilterLayout.setOnClickListener(null);
    viewFilterLayout = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
  }
}
