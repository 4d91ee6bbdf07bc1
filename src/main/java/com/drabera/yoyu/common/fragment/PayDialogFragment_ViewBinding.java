/*
 * Attaches PayDialogFragment to its layout. The constructor fetches the two checkbox ImageViews
 * into the fragment and registers a click listener on each of five views that forwards to the
 * fragment's onClick. The five view references are kept so unbind can remove those listeners.
 * Unbind clears the fragment's fields and its own; calling it twice throws IllegalStateException.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  private View viewImgCha;

  private View viewWxpayLayout;

  private View viewAlipayLayout;

  private View viewPay;

  private View viewLayout;

  @UiThread
  public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the view and checks that it is an ImageView, failing with
    // the given description otherwise.
    target.mCheckWx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'mCheckWx'", ImageView.class);
    target.mCheckAliPay = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'mCheckAliPay'", ImageView.class);
    // Views bound only for clicks are kept here and not in the fragment, since only unbind needs
    // them again.
    view = Utils.findRequiredView(source, R.id.img_cha, "method 'onClick'");
    viewImgCha = view;
    // Debouncing drops a click that follows another too quickly, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpay_layout, "method 'onClick'");
    viewWxpayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_layout, "method 'onClick'");
    viewLayout = view;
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
    PayDialogFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckWx = null;
    target.mCheckAliPay = null;

    viewImgCha.setOnClickListener(null);
    viewImgCha = null;
    viewWxpayLayout.setOnClickListener(null);
    viewWxpayLayout = null;
    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
