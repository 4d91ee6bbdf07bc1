/*
 * Wires the views of a LinesListAdapter row into its ViewHolder fields and routes taps on the
 * row's outer layout to the holder's onViewClick. unbind undoes all of this. The constructor must
 * run before the holder's fields are read, and unbind may be called only once.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class LinesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LinesListAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View linesLayout;

  @UiThread
  public LinesListAdapter$ViewHolder_ViewBinding(final LinesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mIvMap'", ScaleImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.play_title, "field 'mTitle'", TextView.class);
    target.mDaysLayout = Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'mDaysLayout'", LinearLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvPersent = Utils.findRequiredViewAsType(source, R.id.tv_persent, "field 'mTvPersent'", TextView.class);
    // The description string goes into the exception message if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.lines_layout, "method 'onViewClick'");
    linesLayout = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // does not run onViewClick twice.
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
    LinesListAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMap = null;
    target.mTitle = null;
    target.mDaysLayout = null;
    target.mLine = null;
    target.mTvPersent = null;

    linesLayout.setOnClickListener(null);
    linesLayout = null;
  }
}
