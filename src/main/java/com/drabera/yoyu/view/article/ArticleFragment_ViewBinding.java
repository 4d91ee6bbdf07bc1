/*
 * Connects the tv_reload view to ArticleFragment.onClick through a debouncing listener, and
 * construction fails if that view is missing. Unbind clears the listener and both references, and
 * it may run only once.
 */
package com.drabera.yoyu.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  private View reloadView;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    reloadView = view;
    // The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
