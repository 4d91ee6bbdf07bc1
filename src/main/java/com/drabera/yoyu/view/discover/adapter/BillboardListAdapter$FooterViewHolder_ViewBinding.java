/*
 * Binds BillboardListAdapter's load-more footer holder to its progress spinner and title text.
 * Both are optional lookups, so either stays null if the layout lacks it. unbind clears both
 * fields and may run only once; a repeat call throws IllegalStateException.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class BillboardListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private BillboardListAdapter.FooterViewHolder target;

  @UiThread
  public BillboardListAdapter$FooterViewHolder_ViewBinding(BillboardListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findOptionalViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillboardListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind fails fast at the check above.
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
