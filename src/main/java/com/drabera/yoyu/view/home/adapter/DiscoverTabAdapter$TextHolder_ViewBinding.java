/*
 * Connects a TextHolder to the views of a text-only card and releases them in unbind. Unlike the
 * picture cards there is no image view. constrain_item is looked up only for its click, which
 * calls the no-argument onItem, and the holder keeps no field for it. ll_right, iv_more and
 * ll_left forward to onViewClicked(View), which tells them apart by id.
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

public class DiscoverTabAdapter$TextHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there rejects a second release.
   */
  private DiscoverTabAdapter.TextHolder target;

  private View llRightView;

  private View ivMoreView;

  private View llLeftView;

  private View constrainItemView;

  @UiThread
  public DiscoverTabAdapter$TextHolder_ViewBinding(final DiscoverTabAdapter.TextHolder target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without ll_right, or with something other than a
    // LinearLayout there, throws with this description.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_right, "field 'llItem'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // Stored uncast and without a listener; it serves only as the menu anchor in the holder.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last. Because the holder has no constrainItem field, unbind only removes this listener
    // and clears the reference.
    view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onItem'");
    constrainItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because TextHolder.onItem takes no parameter.
        target.onItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTabAdapter.TextHolder target = this.target;
    // Throws on a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.ivLocation = null;
    target.ivMore = null;

    // Removing the listeners drops the captured holder from the card's views.
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    constrainItemView.setOnClickListener(null);
    constrainItemView = null;
  }
}
