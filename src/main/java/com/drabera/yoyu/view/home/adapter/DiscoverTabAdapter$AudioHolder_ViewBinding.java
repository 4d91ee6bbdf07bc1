/*
 * Connects an AudioHolder to the views of one audio card and later disconnects it. The constructor
 * finds each required id under source, stores typed views in the holder's fields and attaches
 * debounced click listeners that forward taps to onItem or onViewClicked. unbind clears those
 * fields and listeners again. The four View fields exist only so unbind can reach the clicked
 * views, and unbind may be called once per instance.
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

public class DiscoverTabAdapter$AudioHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DiscoverTabAdapter.AudioHolder target;

  private View constrainItemView;

  private View llRightView;

  private View ivMoreView;

  private View llLeftView;

  @UiThread
  public DiscoverTabAdapter$AudioHolder_ViewBinding(final DiscoverTabAdapter.AudioHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names this description in the message, so
    // the audio card layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // castView fails unless this id is a ConstraintLayout in the layout, matching the type of the
    // holder's field.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    constrainItemView = view;
    // The listener captures the final target, so the view keeps the holder reachable until unbind
    // removes it; debouncing makes a fast double tap reach onItem once.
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
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_right, "field 'llItem'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View with no cast; the holder uses it only as the anchor of its more-options
    // menu.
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
    // ll_left has no holder field and is looked up only for its click, so onViewClicked must tell
    // its three sources apart by view id.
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
    DiscoverTabAdapter.AudioHolder target = this.target;
    // Throws on a second call rather than reaching the null references below.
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
    target.tvTime = null;
    target.llItem = null;
    target.ivLocation = null;
    target.ivMore = null;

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
