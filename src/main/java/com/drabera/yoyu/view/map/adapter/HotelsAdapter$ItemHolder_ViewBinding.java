/*
 * Wires a hotel row holder to its view: the constructor binds the row container and seven child
 * views by id and sends taps on the container to the holder's onClick, while unbind nulls those
 * eight fields and removes the listener. Each lookup throws if its id is missing, so a layout
 * lacking any of these views fails at binding time.
 */
package com.drabera.yoyu.view.map.adapter;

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

public class HotelsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HotelsAdapter.ItemHolder target;

  private View llItemView;

  @UiThread
  public HotelsAdapter$ItemHolder_ViewBinding(final HotelsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so the error for a missing
    // view points at both.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onClick'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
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
    HotelsAdapter.ItemHolder target = this.target;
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

    // Removing the listener drops the anonymous listener's hold on the target holder.
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
