/*
 * Wires one reply row holder to its layout: it finds the required tv_item view, stores it in the
 * holder's tvItem field and routes that view's clicks through a debouncing listener to the
 * holder's onViewClick. The constructor does all the binding. unbind undoes it and may run only
 * once, because a second call finds target already null and throws.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ReplayAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReplayAdapter.ItemHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View clickedView;

  @UiThread
  public ReplayAdapter$ItemHolder_ViewBinding(final ReplayAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_item, "field 'tvItem' and method 'onViewClick'");
    target.tvItem = Utils.castView(view, R.id.tv_item, "field 'tvItem'", TextView.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
