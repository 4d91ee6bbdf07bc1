/*
 * Connects SubscribeDetailActivity's annotated fields and its onClick handler to views in the
 * inflated layout, and clears them again in unbind. The single-argument constructor searches the
 * window's decor view. Each required lookup throws with the given description if the id is missing
 * or the view has the wrong type. The toolbar, back, reload and right views each get a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are kept so unbind can
 * detach their listeners.
 */
package com.drabera.yoyu.view.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SubscribeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this.
   */
  private SubscribeDetailActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove their click listeners.
   */
  private View toolbarView;

  private View titleBackView;

  private View reloadView;

  private View rightView;

  @UiThread
  public SubscribeDetailActivity_ViewBinding(SubscribeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailActivity_ViewBinding(final SubscribeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The toolbar is both a field and a click target, so it is looked up once and then cast, with
    // a description naming both uses.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mIvSub'", TextView.class);
    // These three views are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    rightView = view;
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
    SubscribeDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the activity's scroll listener see a null mAppBarLayout
    // and return early.
    target.mAppBarLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rlTop = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mIvSub = null;

    // Removing each listener drops the views' reference to the activity through target.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
