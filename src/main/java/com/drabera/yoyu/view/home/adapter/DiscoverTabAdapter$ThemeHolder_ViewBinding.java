/*
 * Connects a ThemeHolder to the views of a theme card and releases them in unbind. The constructor
 * looks up each required id under source and casts it to the holder's declared type, so the card
 * must hold a LinearLayout at constrain_item, a FrameLayout at fl_content and a ScaleImageView at
 * siv_img. Debounced listeners on four views forward taps: constrain_item goes to the no-argument
 * onItem, and ll_right, iv_more and ll_left go to onViewClicked(View).
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class DiscoverTabAdapter$ThemeHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls it so that a later unbind throws.
   */
  private DiscoverTabAdapter.ThemeHolder target;

  private View llRightView;

  private View constrainItemView;

  private View ivMoreView;

  private View llLeftView;

  @UiThread
  public DiscoverTabAdapter$ThemeHolder_ViewBinding(final DiscoverTabAdapter.ThemeHolder target,
      View source) {
    this.target = target;

    View view;
    // ll_right doubles as the holder's llItem field and a click source, hence the extra reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_right, "field 'llItem'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no click handler attached.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    constrainItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onItem takes no argument here, so the tapped view is dropped.
        target.onItem();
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
    // Kept as a plain View; the holder uses it as the anchor for its more-options menu.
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
    // The holder has no field for ll_left; this lookup serves only the click listener.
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
    DiscoverTabAdapter.ThemeHolder target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.flContent = null;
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

    // Clearing the listeners breaks the link from each view back to the captured holder.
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
