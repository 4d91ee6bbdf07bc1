/*
 * Connects an AudioHolder to the views of one inflated audio card. The constructor finds each
 * required child of source by id, stores it in the matching holder field, and attaches debounced
 * click listeners that forward to the holder's onItem and onViewClicked. unbind undoes this: it
 * clears the holder's view fields, detaches the three listeners and marks the binding cleared, so
 * it can run only once per binding.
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

public class DetailLabelAdapter$AudioHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private DetailLabelAdapter.AudioHolder target;

  /**
   * The clicked views are kept here, apart from the holder's fields, so unbind can still detach
   * their listeners; ll_left and ll_right have no holder field at all.
   */
  private View constrainView;

  private View leftView;

  private View rightView;

  @UiThread
  public DetailLabelAdapter$AudioHolder_ViewBinding(final DetailLabelAdapter.AudioHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw IllegalStateException, and the quoted description names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // castView throws if the view at constrain_item is not a ConstraintLayout, the holder's
    // declared field type.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    constrainView = view;
    // Debouncing drops further clicks until a reset posted to the main thread runs, so a quick
    // double tap calls onItem once.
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
    // Both strips route to the same onViewClicked; the holder tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    leftView = view;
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
    DetailLabelAdapter.AudioHolder target = this.target;
    // A second unbind throws instead of doing nothing.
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

    // Clearing the listeners detaches the anonymous listener objects, which capture target, from
    // the views.
    constrainView.setOnClickListener(null);
    constrainView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
