/*
 * Connects a FilterListHeaderAdapter.ViewHolder to its row. The constructor finds the required
 * filter TextView, stores it in mTvFilter and routes debounced clicks on it to onViewClick. unbind
 * clears the field and detaches the listener, and it throws if called a second time.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class FilterListHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterListHeaderAdapter.ViewHolder target;

  /**
   * Held so unbind can detach the click listener independently of the holder field.
   */
  private View filterView;

  @UiThread
  public FilterListHeaderAdapter$ViewHolder_ViewBinding(
      final FilterListHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a row layout missing this id throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListHeaderAdapter.ViewHolder target = this.target;
    // Marks the binding as spent; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
