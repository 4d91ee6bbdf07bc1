/*
 * Wires up the follow-notification row. It finds six views by id, stores them in a
 * ViewHolderAttention, and routes clicks on the avatar and the follow button to the holder's
 * onViewClick, which tells them apart by view id. Unbind reverses every assignment and listener on
 * the same object, so the constructor runs once first and unbind may run at most once.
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

public class MessageListAdapter$ViewHolderAttention_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolderAttention target;

  /**
   * Kept only so unbind can detach the avatar's click listener after the holder's ivImg field,
   * which points to the same view, has been nulled.
   */
  private View imgClickView;

  private View attentionClickView;

  @UiThread
  public MessageListAdapter$ViewHolderAttention_ViewBinding(
      final MessageListAdapter.ViewHolderAttention target, View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // The view is fetched as a plain View first so that one instance can be both cast into ivImg
    // and given the listener. A missing id or a wrong type makes the ButterKnife lookup throw, and
    // the quoted text appears in the message.
    view = Utils.findRequiredView(source, R.id.img, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.img, "field 'ivImg'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isAttention, "field 'tvAttention' and method 'onViewClick'");
    target.tvAttention = Utils.castView(view, R.id.isAttention, "field 'tvAttention'", TextView.class);
    attentionClickView = view;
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
    MessageListAdapter.ViewHolderAttention target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvAttention = null;

    // Removing the listeners drops the anonymous classes that capture target, so the row views
    // stop referring to the holder.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
  }
}
