/*
 * Wires the three-image card holder to its row: the three cover slots are resolved first, then the
 * row root with its tap and long-press listeners, the text and counter views, and the two side
 * areas. Each lookup is required and typed, so a layout without siv_img1 to siv_img3 as
 * ScaleImageView fails at construction. The three listener views are kept so unbind can remove
 * their listeners; unbind runs once after construction and nulls all of the holder's bound fields,
 * the three slots included.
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

public class CollectAdapter$ThreeHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared on unbind, which makes a later unbind fail.
   */
  private CollectAdapter.ThreeHolder target;

  private View constrainItemView;

  private View leftView;

  private View rightView;

  /**
   * UI-thread only. Required lookups throw IllegalStateException with the quoted description when
   * a view is missing or of another class.
   */
  @UiThread

  public CollectAdapter$ThreeHolder_ViewBinding(final CollectAdapter.ThreeHolder target,
      View source) {
    this.target = target;
    // The three cover slots must all exist in item_card_three; each is bound as a ScaleImageView.
    target.sivImg1 = Utils.findRequiredViewAsType(source, R.id.siv_img1, "field 'sivImg1'", ScaleImageView.class);
    target.sivImg2 = Utils.findRequiredViewAsType(source, R.id.siv_img2, "field 'sivImg2'", ScaleImageView.class);
    target.sivImg3 = Utils.findRequiredViewAsType(source, R.id.siv_img3, "field 'sivImg3'", ScaleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem', method 'onItem', and method 'onItemLongClick'");
    // The row root must be a LinearLayout for this cast.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainItemView = view;
    // Debounced tap, so a quick double tap opens the item only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    // The holder's onItemLongClick result decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onItemLongClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // Both side areas share onViewClicked, which picks the action by view id.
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
    CollectAdapter.ThreeHolder holder = target;
    // After the first unbind target is null, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    holder.sivImg1 = null;
    holder.sivImg2 = null;
    holder.sivImg3 = null;
    holder.constrainItem = null;
    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.sivHeader = null;
    holder.tvName = null;
    holder.tvLookCount = null;
    holder.ivLike = null;
    holder.tvLikeCount = null;
    // Detaching listeners releases the holder from the views' callbacks.
    constrainItemView.setOnClickListener(null);
    constrainItemView.setOnLongClickListener(null);
    constrainItemView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
