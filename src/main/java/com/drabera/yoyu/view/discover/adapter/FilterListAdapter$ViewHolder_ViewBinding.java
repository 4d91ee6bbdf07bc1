/*
 * Connects a FilterListAdapter.ViewHolder to its row. The constructor finds the required filter
 * TextView, stores it in mTvFilter and sends debounced clicks on it to onViewClick. unbind clears
 * the field and the listener, and it can be called only once.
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

public class FilterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterListAdapter.ViewHolder target;

  /**
   * Held so unbind can remove the click listener after mTvFilter is cleared.
   */
  private View filterView;

  @UiThread
  public FilterListAdapter$ViewHolder_ViewBinding(final FilterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup, so a row layout without this id throws here.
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
    FilterListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
