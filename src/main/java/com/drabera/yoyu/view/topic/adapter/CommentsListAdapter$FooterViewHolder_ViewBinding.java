/*
 * Finds the footer holder's layout, spinner and title views inside the item view by optional
 * lookup, leaving any absent one null; no click listeners are attached, and unbind clears those
 * three fields.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class CommentsListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CommentsListAdapter.FooterViewHolder target;

  @UiThread
  public CommentsListAdapter$FooterViewHolder_ViewBinding(CommentsListAdapter.FooterViewHolder target,
      View source) {
    // Keeping the holder lets unbind reach its fields and detect a repeated call.
    this.target = target;

    target.itemLayout = Utils.findOptionalViewAsType(source, R.id.ll_cooperation_loading, "field 'itemLayout'", LinearLayout.class);
    target.mProgressSpinner = Utils.findOptionalViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListAdapter.FooterViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
