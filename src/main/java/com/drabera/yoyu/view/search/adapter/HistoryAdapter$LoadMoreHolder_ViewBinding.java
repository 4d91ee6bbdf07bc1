/*
 * Wires the clear-history row. The constraintLayout view gets a debounced click listener that
 * calls the holder's onViewClicked, and unbind removes it. No view fields are set on the holder
 * itself.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HistoryAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.LoadMoreHolder target;

  private View viewConstraintLayout;

  @UiThread
  public HistoryAdapter$LoadMoreHolder_ViewBinding(final HistoryAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if item_history_loadmore has no constraintLayout view.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onViewClicked'");
    viewConstraintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.LoadMoreHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Only the listener needs clearing, since it is the one place that still refers to the holder.
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
  }
}
