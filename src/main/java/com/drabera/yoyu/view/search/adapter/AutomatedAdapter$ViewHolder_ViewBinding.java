/*
 * Connects an AutomatedAdapter.ViewHolder to its layout. The address text view is stored on the
 * holder, and the constraintLayout view gets a click listener that calls onViewClick. unbind
 * clears both, and a repeated call throws.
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

public class AutomatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutomatedAdapter.ViewHolder target;

  private View viewConstraintLayout;

  @UiThread
  public AutomatedAdapter$ViewHolder_ViewBinding(final AutomatedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    View view;
    // This view is not stored on the holder; it is kept in viewConstraintLayout only for removing
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onViewClick'");
    viewConstraintLayout = view;
    // Clicks go through a debouncing listener, so rapid repeats do not start several searches.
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
    AutomatedAdapter.ViewHolder target = this.target;
    // Copying target to a local before nulling the field lets the fields below still be cleared,
    // while a repeated unbind is caught by this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;

    // Removing the listener releases the holder reference captured by the anonymous listener.
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
  }
}
