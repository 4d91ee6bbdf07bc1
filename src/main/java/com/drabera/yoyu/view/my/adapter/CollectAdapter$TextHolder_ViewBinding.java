/*
 * Binds the text-only card holder to its row: title, subtitle, avatar, name and counters are
 * looked up and stored, then the side areas and the row root get their listeners. Unlike the other
 * cards, constrain_item is looked up only for its tap and long-press listeners and is not stored
 * in the holder. unbind, valid once after construction, nulls the holder's view fields and
 * detaches all three listener views.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CollectAdapter$TextHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null once unbind has run.
   */
  private CollectAdapter.TextHolder target;

  private View leftView;

  private View rightView;

  private View constrainItemView;

  /**
   * UI-thread constructor. Any required view that is absent or of the wrong class makes Butter
   * Knife throw IllegalStateException with the quoted description.
   */
  @UiThread

  public CollectAdapter$TextHolder_ViewBinding(final CollectAdapter.TextHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    View view;
    // The two side areas share onViewClicked, which checks the view id.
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
    // The row root is required only as a listener target here, so no cast to a layout class takes
    // place.
    view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onItem' and method 'onItemLongClick'");
    constrainItemView = view;
    // Debounced so repeated quick taps open the item once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onItemLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.TextHolder holder = target;
    // A second unbind throws because target is already null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.sivHeader = null;
    holder.tvName = null;
    holder.tvLookCount = null;
    holder.ivLike = null;
    holder.tvLikeCount = null;
    // Listeners are cleared so the views no longer point back at the holder.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    constrainItemView.setOnClickListener(null);
    constrainItemView.setOnLongClickListener(null);
    constrainItemView = null;
  }
}
