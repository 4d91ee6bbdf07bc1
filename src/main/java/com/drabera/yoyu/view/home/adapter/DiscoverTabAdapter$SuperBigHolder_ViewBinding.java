/*
 * Connects a SuperBigHolder to the views of an extra-large card and releases them in unbind. The
 * constructor finds each required id under source and casts it to the holder's declared type, so
 * the layout must supply a LinearLayout at constrain_item and a ScaleImageView at siv_img. Four
 * views receive debounced listeners: constrain_item calls onItem(View), and the other three call
 * onViewClicked(View), which switches on the view id.
 */
package com.drabera.yoyu.view.home.adapter;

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

public class DiscoverTabAdapter$SuperBigHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a later unbind throws because of that.
   */
  private DiscoverTabAdapter.SuperBigHolder target;

  private View llRightView;

  private View constrainItemView;

  private View ivMoreView;

  private View llLeftView;

  @UiThread
  public DiscoverTabAdapter$SuperBigHolder_ViewBinding(final DiscoverTabAdapter.SuperBigHolder target,
      View source) {
    this.target = target;

    View view;
    // ll_right is both the holder's llItem field and a click source, so it is stored twice: in the
    // holder, and here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_right, "field 'llItem'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing or differently typed constrain_item aborts the constructor with an exception and
    // leaves the later fields unset.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImage'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // A plain View with no listener; it is passed as the anchor for the menu that iv_more opens.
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
    // Looked up only for its click handler; the holder has no ll_left field.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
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
    DiscoverTabAdapter.SuperBigHolder target = this.target;
    // Detects a repeated unbind before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImage = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.ivLocation = null;
    target.ivMore = null;

    // Each listener captures the holder, so removing them lets the holder be released even if the
    // views live on.
    llRightView.setOnClickListener(null);
    llRightView = null;
    constrainItemView.setOnClickListener(null);
    constrainItemView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
