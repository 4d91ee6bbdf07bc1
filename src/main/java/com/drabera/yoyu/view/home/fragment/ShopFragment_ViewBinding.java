/*
 * Binds ShopFragment's views and click handlers by resource id and releases them in unbind. The
 * constructor assigns the fragment's fields, keeps the three clickable views and gives each one a
 * debouncing listener that forwards to one of the fragment's two onClick methods. unbind nulls
 * those fields and detaches the listeners.
 */
package com.drabera.yoyu.view.home.fragment;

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

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; unbind uses null here to detect a second call.
   */
  private ShopFragment target;

  private View viewTitleBack;

  private View viewMarket;

  private View viewShare;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is missing from the layout, while required
    // lookups throw instead.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack' and method 'onClick'");
    target.rlTitleBack = Utils.castView(view, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back arrow goes to the no-argument onClick, which steps back in web history.
        target.onClick();
      }
    });
    target.llRight = Utils.findOptionalViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivCollection = Utils.findOptionalViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_market, "method 'onClick'");
    viewMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Market and share both reach onClick(View), which switches on the view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    viewShare = view;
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
    ShopFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.rlTitleBack = null;
    target.llRight = null;
    target.ivCollection = null;

    // Listeners are removed so the views no longer call into the fragment.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewMarket.setOnClickListener(null);
    viewMarket = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
