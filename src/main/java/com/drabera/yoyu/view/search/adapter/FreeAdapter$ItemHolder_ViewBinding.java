/*
 * Connects a FreeAdapter.ItemHolder to its hotel row layout. The constructor finds each of the
 * row's views and stores it on the holder, and it gives the row container a debounced click
 * listener that calls the holder's onClick. unbind nulls every stored view and removes that
 * listener. It may run only once, and a second call throws.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class FreeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FreeAdapter.ItemHolder target;

  private View viewLlItem;

  @UiThread
  public FreeAdapter$ItemHolder_ViewBinding(final FreeAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    // ll_item is both a field and a click target. It is found once as a plain View, cast to
    // LinearLayout for the field, and kept in viewLlItem so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onClick'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    viewLlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each lookup below throws, naming the field, if its id is missing from item_search_hotel or
    // the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnglishTitle = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tvEnglishTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAdapter.ItemHolder target = this.target;
    // The null check turns a repeated unbind into an exception instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvEnglishTitle = null;
    target.tvCount = null;
    target.tvAddress = null;
    target.tvMoneyTip = null;
    target.tvMoney = null;

    // Removing the listener releases the holder reference captured by the anonymous listener.
    viewLlItem.setOnClickListener(null);
    viewLlItem = null;
  }
}
