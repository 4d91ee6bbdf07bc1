/*
 * Looks up the footer row's spinner and title by id and stores them in a FooterViewHolder, then
 * clears both fields again when unbind is called.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class MessageListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already spent.
   */
  private MessageListAdapter.FooterViewHolder target;

  @UiThread
  public MessageListAdapter$FooterViewHolder_ViewBinding(MessageListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
