/*
 * Binds a subscription-creation row: a title, a subscribe image and a divider line are stored on
 * the holder, and a tap on the image calls onViewClick with no argument. unbind clears the three
 * fields, then the image's listener, and can run once.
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

public class SearchAdapter$SubscriptionCreateHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SubscriptionCreateHolder target;

  /**
   * Holds the image so unbind can detach its listener after the holder's ivSubImg is nulled.
   */
  private View viewSubImg;

  @UiThread
  public SearchAdapter$SubscriptionCreateHolder_ViewBinding(final SearchAdapter.SubscriptionCreateHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing iv_subscribe id throws here, and a view that is not an ImageView throws on the
    // next line.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubImg' and method 'onViewClick'");
    target.ivSubImg = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubImg'", ImageView.class);
    viewSubImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    // Kept as a plain View, so this id needs no particular class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SubscriptionCreateHolder target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSubImg = null;
    target.line = null;

    viewSubImg.setOnClickListener(null);
    viewSubImg = null;
  }
}
