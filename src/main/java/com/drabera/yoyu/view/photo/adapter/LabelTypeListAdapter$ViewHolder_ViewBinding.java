/*
 * Binds a label-type tab by finding the required text view and storing it in the holder. Its
 * debounced clicks go to the holder's onViewClick. unbind clears the field and the listener, and
 * it throws when run a second time.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LabelTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelTypeListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View clickView;

  @UiThread
  public LabelTypeListAdapter$ViewHolder_ViewBinding(final LabelTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.label_type, "field 'mLabelType' and method 'onViewClick'");
    target.mLabelType = Utils.castView(view, R.id.label_type, "field 'mLabelType'", TextView.class);
    clickView = view;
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
    LabelTypeListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelType = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
