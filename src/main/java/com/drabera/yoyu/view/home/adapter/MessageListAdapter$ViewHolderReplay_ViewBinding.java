/*
 * Binds the comment and reply notification row. Each row view is located by id and assigned to the
 * matching ViewHolderReplay field, and the avatar and the content block get debounced listeners
 * that call the holder's onViewClick. The call order is construct once, then unbind at most once;
 * unbind nulls the nine holder fields and detaches the two listeners it saved.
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

public class MessageListAdapter$ViewHolderReplay_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolderReplay target;

  /**
   * Saved so unbind can still reach the avatar view after target.ivImg has been nulled.
   */
  private View headClickView;

  private View layoutClickView;

  @UiThread
  public MessageListAdapter$ViewHolderReplay_ViewBinding(final MessageListAdapter.ViewHolderReplay target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_url, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.head_url, "field 'ivImg'", ImageView.class);
    headClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting for the next main-thread pass, so a quick double tap triggers onViewClick only
    // once.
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
    target.topicImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    // mViewLayout is declared as View, so this lookup needs no castView step before the field is
    // assigned.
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
    MessageListAdapter.ViewHolderReplay target = this.target;
    // Unbind may run only once per binding; the guard turns any repeat into an exception instead
    // of a second round of nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    headClickView.setOnClickListener(null);
    headClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
