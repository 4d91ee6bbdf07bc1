/*
 * Binds a text-only search row: tvContent is stored on the holder, and a tap on the item view
 * calls onViewClicked with no argument. unbind, which may run once, clears the field and the
 * listener.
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

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  /**
   * Not a holder field; kept so unbind can clear the listener.
   */
  private View viewItem;

  @UiThread
  public SearchAdapter$SearchHolder_ViewBinding(final SearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onViewClicked'");
    viewItem = view;
    // Debounced, so a double tap runs onViewClicked once.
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
    SearchAdapter.SearchHolder target = this.target;
    // Rejects a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewItem.setOnClickListener(null);
    viewItem = null;
  }
}
