/*
 * Attaches the super-big card holder to its row: the constructor resolves each required view by id
 * into the holder's fields, hooks a debounced tap and a long-press on the row root, and routes
 * both side areas to the holder's onViewClicked. Those three views are retained so unbind can
 * clear their listeners. unbind runs once after construction; it nulls the holder's view
 * references and throws if called again.
 */
package com.drabera.yoyu.view.my.adapter;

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

public class CollectAdapter$SuperBigHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null on unbind, which later calls check.
   */
  private CollectAdapter.SuperBigHolder target;

  private View constrainItemView;

  private View leftView;

  private View rightView;

  /**
   * UI thread only. Required lookups throw IllegalStateException, naming the field or method from
   * the description, when the view is missing or of the wrong class.
   */
  @UiThread

  public CollectAdapter$SuperBigHolder_ViewBinding(final CollectAdapter.SuperBigHolder target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem', method 'onItem', and method 'onItemLongClick'");
    // constrain_item must be a LinearLayout in this card's layout for the cast to succeed.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainItemView = view;
    // The debounced listener lets only the first of several quick taps through to onItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    // The long-press result is taken from the holder, which decides whether it is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onItemLongClick();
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
    // Both side areas feed one handler that distinguishes them by view id.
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
    CollectAdapter.SuperBigHolder holder = target;
    // A null target means unbind already ran, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    holder.constrainItem = null;
    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.sivImage = null;
    holder.sivHeader = null;
    holder.tvName = null;
    holder.tvLookCount = null;
    holder.ivLike = null;
    holder.tvLikeCount = null;
    // Clearing listeners releases the anonymous callbacks that hold the holder.
    constrainItemView.setOnClickListener(null);
    constrainItemView.setOnLongClickListener(null);
    constrainItemView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
