/*
 * Binds a comment row's views to the fields of CommentsListAdapter.ViewHolder and routes clicks on
 * three of them to its onViewClick. The item layout, avatar image and view_layout are required
 * lookups and each gets a debouncing click listener. The name, time, reply-name, content and
 * divider views are optional and may be left null. The three clickable views are kept in fields so
 * that unbind can remove their listeners after clearing all eight holder fields.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsListAdapter.ViewHolder target;

  private View itemLayoutView;

  private View imgCommentView;

  private View viewLayoutView;

  @UiThread
  public CommentsListAdapter$ViewHolder_ViewBinding(final CommentsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the row layout lacks this id, since it carries both a field and
    // a click route.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onViewClick'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'mImgComment' and method 'onViewClick'");
    target.mImgComment = Utils.castView(view, R.id.img_comment, "field 'mImgComment'", RoundedImageView.class);
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mNameComment = Utils.findOptionalViewAsType(source, R.id.name_comment, "field 'mNameComment'", TextView.class);
    target.mTime = Utils.findOptionalViewAsType(source, R.id.time_comment, "field 'mTime'", TextView.class);
    target.mReplayName = Utils.findOptionalViewAsType(source, R.id.replay_name, "field 'mReplayName'", TextView.class);
    target.mReplayContent = Utils.findOptionalViewAsType(source, R.id.replay_content, "field 'mReplayContent'", TextView.class);
    target.mItemLine = Utils.findOptionalViewAsType(source, R.id.item_line, "field 'mItemLine'", TextView.class);
    // mViewLayout is typed as a plain View, so the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    target.mViewLayout = view;
    viewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mImgComment = null;
    target.mNameComment = null;
    target.mTime = null;
    target.mReplayName = null;
    target.mReplayContent = null;
    target.mItemLine = null;
    target.mViewLayout = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the holder.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    viewLayoutView.setOnClickListener(null);
    viewLayoutView = null;
  }
}
