/*
 * Binds a PoiHolder's four display views and routes clicks on the row container to the holder's
 * onClick. The row view is kept in a field because unbind must remove the click listener from it
 * as well as clear the holder's fields. Like the other bindings, unbind works once and throws if
 * it is called again.
 */
package com.drabera.yoyu.view.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ThemeDetailAdapter$PoiHolder_ViewBinding implements Unbinder {
  private ThemeDetailAdapter.PoiHolder target;

  /**
   * Remembered only so that unbind can detach the listener installed below.
   */
  private View viewRlItem;

  @UiThread
  public ThemeDetailAdapter$PoiHolder_ViewBinding(final ThemeDetailAdapter.PoiHolder target,
      View source) {
    this.target = target;

    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", ScaleImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tv_en_name, "field 'tvEnName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'onClick'");
    viewRlItem = view;
    // The debouncing listener drops a click that closely follows another, so rapid repeat taps do
    // not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailAdapter.PoiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivImage = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvEnName = null;

    viewRlItem.setOnClickListener(null);
    viewRlItem = null;
  }
}
