/*
 * Binds a SuggestListAdapter.FooterViewHolder to its footer layout by finding the required spinner
 * and title views and storing them in the holder. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class SuggestListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private SuggestListAdapter.FooterViewHolder target;

  @UiThread
  public SuggestListAdapter$FooterViewHolder_ViewBinding(SuggestListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent, findRequiredViewAsType throws and names the field using this string.
    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
