/*
 * Binds the single label TextView of a MapLinesListAdapter row into its holder and makes that view
 * the tap target that calls onViewClick. unbind clears the field and the listener, and it fails if
 * called twice.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MapLinesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapLinesListAdapter.ViewHolder target;

  private View labelView;

  @UiThread
  public MapLinesListAdapter$ViewHolder_ViewBinding(final MapLinesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both as the field and as the click target, so the label itself is the tap
    // area.
    view = Utils.findRequiredView(source, R.id.label_type, "field 'mLabelType' and method 'onViewClick'");
    // castView throws, using this description, if the found view is not a TextView.
    target.mLabelType = Utils.castView(view, R.id.label_type, "field 'mLabelType'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLinesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelType = null;

    // Detaching the listener drops its reference back to the holder.
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
