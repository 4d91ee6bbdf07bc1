/*
 * Connects a OneHolder to the views of a standard picture-and-text card and disconnects it in
 * unbind. The constructor looks up each required id under source, stores typed views in the holder
 * and attaches debounced listeners. constrain_item forwards to onItem(View), while ll_right,
 * iv_more and ll_left all forward to onViewClicked(View). unbind reverses all of this in one pass
 * and can be called once.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class DiscoverTabAdapter$OneHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null target marks a released binding.
   */
  private DiscoverTabAdapter.OneHolder target;

  private View constrainItemView;

  private View llRightView;

  private View ivMoreView;

  private View llLeftView;

  @UiThread
  public DiscoverTabAdapter$OneHolder_ViewBinding(final DiscoverTabAdapter.OneHolder target,
      View source) {
    this.target = target;

    View view;
    // This is the whole card's click target; the description names both the field and the method
    // it serves and appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    constrainItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // Stored as sivImg, the name this holder declares. It must be a ScaleImageView, and the holder
    // resizes it through its layout params.
    target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_right, "field 'llItem'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Not cast and given no listener; it is the anchor view passed to the more-options menu.
    target.ivLocation = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = view;
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    // The debouncing listener filters fast repeated taps, so one tap leads to one onViewClicked
    // call.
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
    DiscoverTabAdapter.OneHolder target = this.target;
    // Guards against a double release: a second call throws here.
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
    target.llItem = null;
    target.ivLocation = null;
    target.ivMore = null;

    // Each clicked view drops its listener, which holds the final target, so the view no longer
    // retains the holder.
    constrainItemView.setOnClickListener(null);
    constrainItemView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
