/*
 * Finds the dialog's two rows, casts them into MoreDialogFragment's RelativeLayout fields and
 * sends their debounced clicks to onViewClick. Each row's view is also kept here, so unbind can
 * detach its listener after the fragment's fields are nulled. A missing id or a row of another
 * type makes binding throw, and a second unbind throws IllegalStateException.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MoreDialogFragment_ViewBinding implements Unbinder {
  private MoreDialogFragment target;

  private View keepView;

  private View settingView;

  @UiThread
  public MoreDialogFragment_ViewBinding(final MoreDialogFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup per id serves both the field, through castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_keep, "field 'rlKeep' and method 'onViewClick'");
    target.rlKeep = Utils.castView(view, R.id.rl_keep, "field 'rlKeep'", RelativeLayout.class);
    keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the fragment's fields are still
    // nulled through the copy.
    MoreDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlKeep = null;
    target.rlSetting = null;

    // Listeners are removed through the views kept here, because the fragment's fields are already
    // null.
    keepView.setOnClickListener(null);
    keepView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
