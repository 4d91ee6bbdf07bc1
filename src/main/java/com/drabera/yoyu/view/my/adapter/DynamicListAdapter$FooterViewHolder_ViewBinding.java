/*
 * Connects a footer row's spinner and title views to a DynamicListAdapter.FooterViewHolder, and
 * undoes that link on unbind. Both lookups are optional, so a layout lacking either id leaves that
 * field null instead of failing.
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

public class DynamicListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DynamicListAdapter.FooterViewHolder target;

  @UiThread
  public DynamicListAdapter$FooterViewHolder_ViewBinding(DynamicListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findOptionalViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared right
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
