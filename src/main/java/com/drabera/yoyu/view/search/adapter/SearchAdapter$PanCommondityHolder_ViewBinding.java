/*
 * Binds a product-style search row: a title, an image, a money text and a save icon are stored on
 * the holder, and a tap anywhere on constrain_item calls the holder's no-argument onViewClicked.
 * The clickable container has no holder field, so the binding keeps it to clear the listener
 * later. unbind nulls the four fields, removes that listener, and throws if it is called again.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SearchAdapter$PanCommondityHolder_ViewBinding implements Unbinder {
  private SearchAdapter.PanCommondityHolder target;

  /**
   * The only view this binding keeps, because its listener must be removed in unbind.
   */
  private View viewConstrainItem;

  @UiThread
  public SearchAdapter$PanCommondityHolder_ViewBinding(final SearchAdapter.PanCommondityHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    // Unlike rows that pass the view, this handler takes no argument, so it cannot tell which view
    // was tapped.
    view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onViewClicked'");
    viewConstrainItem = view;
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
    SearchAdapter.PanCommondityHolder target = this.target;
    // A repeated unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sivImg = null;
    target.tvMoney = null;
    target.ivSave = null;

    // Clears the listener that captures the holder.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
  }
}
