/*
 * Connects a HistoryAdapter.ItemHolder to its layout. The keyword text view is stored on the
 * holder, and the constraintLayout view gets a debounced click listener that passes the clicked
 * view to the holder's onClick. unbind clears both, and a second call throws.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ItemHolder target;

  private View viewConstraintLayout;

  @UiThread
  public HistoryAdapter$ItemHolder_ViewBinding(final HistoryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The view is kept in viewConstraintLayout only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onClick'");
    viewConstraintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded because ItemHolder.onClick reports it and switches on its
        // id.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listener drops the anonymous class that refers to the holder through the
    // captured target.
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
  }
}
