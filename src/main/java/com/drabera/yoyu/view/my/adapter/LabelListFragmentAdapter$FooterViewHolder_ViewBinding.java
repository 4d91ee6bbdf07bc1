/*
 * Connects a LabelListFragmentAdapter footer holder to its layout: the constructor finds the
 * spinner and title views by id and stores them in the holder's fields, and unbind clears them
 * again. unbind works only once; a second call throws because target is already null.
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

public class LabelListFragmentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private LabelListFragmentAdapter.FooterViewHolder target;

  @UiThread
  public LabelListFragmentAdapter$FooterViewHolder_ViewBinding(LabelListFragmentAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: if the id is missing from the view, or the view has another type, this
    // throws and names the field in the message.
    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelListFragmentAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
