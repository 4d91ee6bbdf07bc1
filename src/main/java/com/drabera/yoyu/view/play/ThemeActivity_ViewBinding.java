/*
 * Binds the views of a ThemeActivity layout to the activity's fields and sends clicks on seven of
 * them to the activity's single onClick method. The lookups and listener setup all run in the
 * two-argument constructor. Each required lookup fails with an exception whose description names
 * the field or method that needed the id. Views that only receive clicks are kept in this object's
 * own fields, so unbind can later detach every listener it attached. unbind clears the activity's
 * fields and these references together, and it may run only once per binding.
 */
package com.drabera.yoyu.view.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  /**
   * Each of these seven fields keeps a clicked view so unbind can remove its listener; four of
   * them (title back, share, error back, reload) have no matching field on the activity, so this
   * is their only reference here.
   */
  private View viewContentFav;

  private View viewToolbar;

  private View viewFloatBtn;

  private View viewTitleBack;

  private View viewShare;

  private View viewTitleBackError;

  private View viewReload;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ScaleImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContentSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_sub_title, "field 'tvContentSubTitle'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_content_fav, "field 'tvContentFav' and method 'onClick'");
    target.tvContentFav = Utils.castView(view, R.id.tv_content_fav, "field 'tvContentFav'", TextView.class);
    viewContentFav = view;
    // The debouncing listener filters repeated taps, so a fast double tap does not reach onClick
    // twice; every listener here calls the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatBtn' and method 'onClick'");
    target.mFloatBtn = Utils.castView(view, R.id.float_btn, "field 'mFloatBtn'", ImageView.class);
    viewFloatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound only for clicks, so the lookup is untyped and nothing is
    // written to the activity.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back_error, "method 'onClick'");
    viewTitleBackError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.ivBg = null;
    target.tvContentTitle = null;
    target.tvContentSubTitle = null;
    target.tvContentFav = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rlTop = null;
    target.frameLayout = null;
    target.mFloatBtn = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity,
    // before the view references are cleared.
    viewContentFav.setOnClickListener(null);
    viewContentFav = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewFloatBtn.setOnClickListener(null);
    viewFloatBtn = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTitleBackError.setOnClickListener(null);
    viewTitleBackError = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
