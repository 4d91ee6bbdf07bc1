/*
 * Looks up the draft list footer's spinner and title views in the inflated row and stores them on
 * the FooterViewHolder, and unbind clears them again. Both lookups are optional, so a layout
 * lacking either view leaves that field null instead of failing.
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

public class DraftListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DraftListAdapter.FooterViewHolder target;

  @UiThread
  public DraftListAdapter$FooterViewHolder_ViewBinding(DraftListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findOptionalViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftListAdapter.FooterViewHolder target = this.target;
    // A second unbind call fails here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
