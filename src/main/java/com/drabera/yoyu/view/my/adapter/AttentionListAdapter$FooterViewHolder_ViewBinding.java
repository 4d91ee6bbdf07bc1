/*
 * Wires the footer row of the followed-users list to its views. The constructor stores the spinner
 * and title text found in the row on the holder, and unbind sets both back to null.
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

public class AttentionListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private AttentionListAdapter.FooterViewHolder target;

  @UiThread
  public AttentionListAdapter$FooterViewHolder_ViewBinding(
      AttentionListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
