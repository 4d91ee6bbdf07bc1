/*
 * Connects a SearchAdapter.TitleHolder to its header row. tv_title fills the holder's tvTitle, and
 * tv_more gets a debounced listener that calls onViewClicked() with no arguments. unbind clears
 * both and throws if called a second time.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SearchAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SearchAdapter.TitleHolder target;

  private View viewMore;

  @UiThread
  public SearchAdapter$TitleHolder_ViewBinding(final SearchAdapter.TitleHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_more is not stored on the holder, so viewMore is the only handle unbind has for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
