/*
 * Connects a SearchAdapter.VideoHolder to its row layout with ButterKnife's Utils. The constructor
 * resolves the item container, a content frame, the title, image, avatar, count and time views,
 * and the left and right click areas. It then wires debounced listeners that forward taps to
 * onItem(v) and onViewClicked(v). unbind reverses this by nulling the eleven holder fields and
 * removing the three listeners. The View fields here hold the clickable views for that cleanup.
 */
package com.drabera.yoyu.view.search.adapter;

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

public class SearchAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchAdapter.VideoHolder target;

  private View viewConstrainItem;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public SearchAdapter$VideoHolder_ViewBinding(final SearchAdapter.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // castView requires constrain_item to be a LinearLayout, and the same view becomes the onItem
    // click target.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    viewConstrainItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    // flContent and tvTime are bound only by this holder among these bindings. Both are required,
    // so the video layout must contain fl_content and tv_time.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // Here sivImage is requested as a plain ImageView, where the other holders ask for
    // ScaleImageView, so any ImageView in the layout passes the type check.
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImage'", ImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both side views forward their own view to one handler, which must branch on it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    viewRight = view;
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
    SearchAdapter.VideoHolder target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, which makes any
    // later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.flContent = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImage = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.tvTime = null;

    // Each listener captured target, so removing them stops these views from keeping the holder
    // alive.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
