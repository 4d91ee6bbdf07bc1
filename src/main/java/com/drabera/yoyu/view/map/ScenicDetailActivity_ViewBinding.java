/*
 * Looks up the detail activity's views in a root view, assigns them to its fields and routes five
 * clickable views to onViewClick. Binding through the one-argument constructor searches the
 * window's decor view. Each clicked view is kept in a field so that unbind can remove its
 * listener. unbind clears the target before anything else, so the object can only be unbound once.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is how a second unbind is detected.
   */
  private ScenicDetailActivity target;

  private View viewTitleBack;

  private View viewShare;

  private View viewToolbar;

  private View viewTitleBackError;

  private View viewReload;

  @UiThread
  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    // Needs the content view to be set already, since the views are found under the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ScaleImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEditUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'tvEditUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewTitleBack = view;
    // The debouncing listener drops extra rapid clicks, so a double tap on back or share acts only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClick'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back_error, "method 'onViewClick'");
    viewTitleBackError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.ivBg = null;
    target.frameLayout = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.tvEditUser = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewTitleBackError.setOnClickListener(null);
    viewTitleBackError = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
