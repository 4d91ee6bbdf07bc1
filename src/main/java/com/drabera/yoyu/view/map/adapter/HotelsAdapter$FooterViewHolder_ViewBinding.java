/*
 * Wires a HotelsAdapter footer holder to its view by finding the progress spinner and the title
 * text by id and storing them in the holder; unbind clears both so the holder no longer references
 * the views.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class HotelsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HotelsAdapter.FooterViewHolder target;

  @UiThread
  public HotelsAdapter$FooterViewHolder_ViewBinding(HotelsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelsAdapter.FooterViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
