/*
 * Wires the footer row of the article list to its views. The constructor looks up the progress
 * spinner and the title text inside the row view and stores them on the holder. unbind sets both
 * fields back to null, so the holder stops referencing those views.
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

public class ArticleListFragmentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ArticleListFragmentAdapter.FooterViewHolder target;

  @UiThread
  public ArticleListFragmentAdapter$FooterViewHolder_ViewBinding(
      ArticleListFragmentAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragmentAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSpinner = null;
    target.mTvTitle = null;
  }
}
