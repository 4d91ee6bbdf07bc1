/*
 * Connects a TextHolder to the views of one inflated text-only card. The constructor assigns the
 * text, header and like views to the holder, then attaches debounced listeners for the two bottom
 * strips and for the card body. Unlike the other cards, constrain_item has no holder field and is
 * bound only for its click, which calls onItem. unbind clears the fields and the three listeners
 * and throws if repeated.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DetailLabelAdapter$TextHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked at the start of unbind.
   */
  private DetailLabelAdapter.TextHolder target;

  private View leftView;

  private View rightView;

  /**
   * The only reference to constrain_item, since TextHolder has no field for it.
   */
  private View constrainView;

  @UiThread
  public DetailLabelAdapter$TextHolder_ViewBinding(final DetailLabelAdapter.TextHolder target,
      View source) {
    this.target = target;

    View view;
    // No cover image is looked up; this card shows only text and the header icon.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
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
    // Found last and only as a click target; the description mentions no field because none
    // exists.
    view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onItem'");
    constrainView = view;
    // Debounced so a quick double tap reaches onItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLabelAdapter.TextHolder target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    // constrainView is cleared here rather than through a holder field.
    constrainView.setOnClickListener(null);
    constrainView = null;
  }
}
