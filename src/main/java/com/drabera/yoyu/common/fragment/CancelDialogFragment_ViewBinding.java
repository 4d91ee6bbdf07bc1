/*
 * Connects CancelDialogFragment to its layout. The left text becomes tvOne, and both that text and
 * the outer layout send taps to the fragment's onClick through debouncing listeners. unbind clears
 * tvOne and both listeners, and it throws if called a second time.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CancelDialogFragment_ViewBinding implements Unbinder {
  private CancelDialogFragment target;

  private View tvLeftView;

  private View layoutView;

  @UiThread
  public CancelDialogFragment_ViewBinding(final CancelDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_left, "field 'tvOne'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The outer layout is bound for clicks only, so a tap anywhere on it reaches onClick and
    // dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    layoutView = view;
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
    CancelDialogFragment target = this.target;
    // Once target is null, the bindings are gone and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
