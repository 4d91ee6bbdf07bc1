/*
 * Connects the error layout's reload view to InterestFragment.onViewClicked through a debouncing
 * listener that ignores rapid repeat taps. unbind detaches the listener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class InterestFragment_ViewBinding implements Unbinder {
  private InterestFragment target;

  private View reloadView;

  @UiThread
  public InterestFragment_ViewBinding(final InterestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_reload, so every layout this binding serves
    // must contain it.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first marks the binding as released, which is what the guard above checks on
    // a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
