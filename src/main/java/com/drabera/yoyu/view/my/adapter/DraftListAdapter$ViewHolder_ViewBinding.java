/*
 * Wires a draft row's views and listeners onto DraftListAdapter.ViewHolder. The image, content and
 * time views are optional, while the resend label, top spacer and row container are required and
 * throw if absent. The resend label and the row both send taps to the holder's onClick, and the
 * row also sends long presses to onLongClick. The two listening views are kept in fields so unbind
 * can detach their listeners after clearing the holder's fields.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DraftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftListAdapter.ViewHolder target;

  private View tvResendView;

  private View llItemView;

  @UiThread
  public DraftListAdapter$ViewHolder_ViewBinding(final DraftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // Taps that arrive before the debouncer re-enables itself are dropped, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick' and method 'onLongClick'");
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // This passes on the holder's result, which is always true. That marks the long press as
        // consumed, so releasing it does not also fire the row's click.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvResend = null;
    target.viewTop = null;

    tvResendView.setOnClickListener(null);
    tvResendView = null;
    llItemView.setOnClickListener(null);
    llItemView.setOnLongClickListener(null);
    llItemView = null;
  }
}
