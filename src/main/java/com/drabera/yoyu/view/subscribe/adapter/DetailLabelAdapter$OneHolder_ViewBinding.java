/*
 * Connects a OneHolder to the views of one inflated single-image card. The constructor resolves
 * each required child of source by id into the holder's fields, then attaches debounced listeners:
 * the card itself calls onItem, the two bottom strips call onViewClicked. unbind reverses the
 * assignments and listeners and may run only once per binding instance.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class DetailLabelAdapter$OneHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; later calls see null and throw.
   */
  private DetailLabelAdapter.OneHolder target;

  /**
   * Kept because constrain_item is both a field and a click target; unbind needs it to remove the
   * listener.
   */
  private View constrainView;

  private View leftView;

  private View rightView;

  @UiThread
  public DetailLabelAdapter$OneHolder_ViewBinding(final DetailLabelAdapter.OneHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // The view type must be ConstraintLayout, since OneHolder declares constrainItem with that
    // type.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    constrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // This holder names its cover field sivImg, unlike the sivImage used by most other holders.
    target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // No field backs ll_left; it exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    leftView = view;
    // Debounced: clicks are ignored until a reset posted to the main thread runs, so a rapid
    // second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    DetailLabelAdapter.OneHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImg = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Detaching listeners after clearing fields relies on the three views saved in this binding.
    constrainView.setOnClickListener(null);
    constrainView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
