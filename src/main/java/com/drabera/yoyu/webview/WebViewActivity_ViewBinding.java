/*
 * Connects the activity's fields to views in a layout and wires five clickable views to the
 * activity's onClick. The constructor looks up each view by id, stores it on the target and fails
 * if a view is missing or has the wrong type. It also keeps the clickable views so unbind can
 * detach their listeners. unbind clears every bound field and listener, and can run only once.
 */
package com.drabera.yoyu.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which then marks the binding as released.
   */
  private WebViewActivity target;

  /**
   * These view fields are kept only so unbind can remove their click listeners.
   */
  private View viewIvLike;

  private View viewLlMarket;

  private View viewRlTitleBack;

  private View viewTvClose;

  private View viewShareLayout;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.mAboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'mAboutLayout'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.rlVR = Utils.findRequiredViewAsType(source, R.id.rl_vr, "field 'rlVR'", RelativeLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    // iv_like and ll_market are both fields and click targets, so each is looked up once and then
    // cast; rl_title_back, tv_close and share_layout are click targets only.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'llMarket' and method 'onClick'");
    target.llMarket = Utils.castView(view, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    viewLlMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vline = Utils.findRequiredView(source, R.id.v_line, "field 'vline'");
    target.vlineback = Utils.findRequiredView(source, R.id.v_line_back, "field 'vlineback'");
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    viewShareLayout = view;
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
    WebViewActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;
    target.mVersion = null;
    target.mAboutLayout = null;
    target.mLoadingLayout = null;
    target.rlVR = null;
    target.llRight = null;
    target.ivCollection = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.llMarket = null;
    target.vline = null;
    target.vlineback = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewLlMarket.setOnClickListener(null);
    viewLlMarket = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
  }
}
