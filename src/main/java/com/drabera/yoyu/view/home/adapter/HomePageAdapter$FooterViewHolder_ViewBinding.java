/*
 * Looks up the footer row's spinner and title views in the inflated item view, stores them in the
 * holder's fields, and clears them again on unbind. Both lookups throw if the layout lacks either
 * id.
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

public class HomePageAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.FooterViewHolder target;

  @UiThread
  public HomePageAdapter$FooterViewHolder_ViewBinding(HomePageAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
