/*
 * Binds the like-notification row. It copies nine views, found by id in the row view, into the
 * ViewHolderLike's fields. Clicks on the avatar and the content block are forwarded to the
 * holder's onViewClick, which tells them apart by view id. Construction is the only setup step,
 * and unbind undoes every field assignment and listener; a second unbind throws
 * IllegalStateException.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MessageListAdapter$ViewHolderLike_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolderLike target;

  private View headClickView;

  private View layoutClickView;

  @UiThread
  public MessageListAdapter$ViewHolderLike_ViewBinding(final MessageListAdapter.ViewHolderLike target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // The message names both the field and the click method, so a failed lookup points at
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.head_url, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.head_url, "field 'ivImg'", ImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", RelativeLayout.class);
    // In this row R.id.img is the topic thumbnail and gets no listener; only head_url and
    // view_layout are clickable here.
    target.topicImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    target.mViewLayout = view;
    layoutClickView = view;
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
    MessageListAdapter.ViewHolderLike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local first so the holder's fields can still be cleared after the
    // instance field has been reset to null.
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.mTopicLayout = null;
    target.topicImg = null;
    target.mTopicTitle = null;
    target.mViewLayout = null;

    // Both click views are non-null here whenever the constructor finished, because each one is
    // assigned before its listener is set.
    headClickView.setOnClickListener(null);
    headClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
