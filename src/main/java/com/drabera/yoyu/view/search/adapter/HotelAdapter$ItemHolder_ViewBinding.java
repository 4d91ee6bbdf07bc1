/*
 * Binds a HotelAdapter.ItemHolder to the views of one inflated hotel row. The constructor looks up
 * each required view by id and stores it in the holder's fields, and it sends clicks on the
 * ll_item container to the holder's onClick. The binding keeps the target and the clicked view so
 * that unbind can later null every field and detach the listener. unbind works once only: a second
 * call finds target already cleared and throws.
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

public class HotelAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HotelAdapter.ItemHolder target;

  private View llItemView;

  @UiThread
  public HotelAdapter$ItemHolder_ViewBinding(final HotelAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    // ll_item is fetched as a plain View first because it is both the llItem field and the click
    // source. findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onClick'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    // The debouncing listener filters rapid repeat taps, so a burst of taps reaches the holder's
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    HotelAdapter.ItemHolder target = this.target;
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

    // Removing the listener drops the anonymous class's reference to the holder, which it captured
    // as a final parameter.
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
