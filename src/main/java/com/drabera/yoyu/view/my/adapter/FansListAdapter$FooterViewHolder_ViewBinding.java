/*
 * Binds the fans list footer's progress spinner and title text into
 * FansListAdapter.FooterViewHolder from the given row view, and unbind releases them. A missing
 * view is tolerated and leaves its field null.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class FansListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.FooterViewHolder target;

  @UiThread
  public FansListAdapter$FooterViewHolder_ViewBinding(FansListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findOptionalViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before its fields are nulled, so a second unbind call throws
    // instead of clearing twice.
    FansListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
