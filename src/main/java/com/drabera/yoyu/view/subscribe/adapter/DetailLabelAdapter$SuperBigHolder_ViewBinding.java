/*
 * Connects a SuperBigHolder to the views of one inflated extra-large card. Each required child of
 * source is found by id and assigned to the holder; debounced listeners send card taps to onItem
 * and bottom-strip taps to onViewClicked. unbind nulls the holder's view fields, detaches the
 * listeners and marks the binding cleared, and it throws on a second call.
 */
package com.drabera.yoyu.view.subscribe.adapter;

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
import com.drabera.yoyu.common.view.ScaleImageView;

public class DetailLabelAdapter$SuperBigHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DetailLabelAdapter.SuperBigHolder target;

  /**
   * The card, left strip and right strip views are stored so unbind can clear their listeners.
   */
  private View constrainView;

  private View leftView;

  private View rightView;

  @UiThread
  public DetailLabelAdapter$SuperBigHolder_ViewBinding(final DetailLabelAdapter.SuperBigHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the layout has no
    // constrain_item.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // This card's root must be a LinearLayout for the cast to succeed.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // Cover image is a ScaleImageView, matching the holder's sivImage field.
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImage'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // ll_left is looked up only as a click target, with no holder field.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares onViewClicked with ll_left; the id decides the action.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLabelAdapter.SuperBigHolder target = this.target;
    // Repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImage = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Removing listeners drops the views' references to the listener objects, which capture
    // target.
    constrainView.setOnClickListener(null);
    constrainView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
