/*
 * Connects a ThreeHolder to the views of one inflated three-image card. The constructor first
 * resolves the three ScaleImageView slots, then the card body, text, header and like views,
 * assigning each to the holder; debounced listeners send card taps to onItem and strip taps to
 * onViewClicked. unbind clears all eleven holder fields and the three listeners and can run once
 * per binding.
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

public class DetailLabelAdapter$ThreeHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind tests for that.
   */
  private DetailLabelAdapter.ThreeHolder target;

  /**
   * These three views outlive the holder's fields until unbind detaches their listeners.
   */
  private View constrainView;

  private View leftView;

  private View rightView;

  @UiThread
  public DetailLabelAdapter$ThreeHolder_ViewBinding(final DetailLabelAdapter.ThreeHolder target,
      View source) {
    this.target = target;

    View view;
    // All three image slots are required, even when the item supplies fewer pictures; ThreeHolder
    // then loads null into the empty slots.
    target.sivImg1 = Utils.findRequiredViewAsType(source, R.id.siv_img1, "field 'sivImg1'", ScaleImageView.class);
    target.sivImg2 = Utils.findRequiredViewAsType(source, R.id.siv_img2, "field 'sivImg2'", ScaleImageView.class);
    target.sivImg3 = Utils.findRequiredViewAsType(source, R.id.siv_img3, "field 'sivImg3'", ScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // The card root must be a LinearLayout.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainView = view;
    // Debounced: a second tap before the posted reset runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // ll_left is bound for its click only.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both strips share onViewClicked, which branches on view id.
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
    DetailLabelAdapter.ThreeHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The image slots are cleared first, in the order they were bound.
    target.sivImg1 = null;
    target.sivImg2 = null;
    target.sivImg3 = null;
    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Detaching listeners releases the anonymous objects that capture target.
    constrainView.setOnClickListener(null);
    constrainView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
