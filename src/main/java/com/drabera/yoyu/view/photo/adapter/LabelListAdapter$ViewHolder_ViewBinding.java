/*
 * Binds a label row by finding the required label text view and storing it in the holder. Its
 * debounced clicks go to the holder's onViewClick, which takes no view argument. unbind clears the
 * field and the listener, and it throws if run a second time.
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

public class LabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View clickView;

  @UiThread
  public LabelListAdapter$ViewHolder_ViewBinding(final LabelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.label_text, "field 'mLabelText' and method 'onViewClick'");
    target.mLabelText = Utils.castView(view, R.id.label_text, "field 'mLabelText'", TextView.class);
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
    LabelListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
