/*
 * Wires up the favourite-notification row. It looks up nine views by id into a ViewHolderFav and
 * sends clicks on the avatar (head_url) and the content block (view_layout) to the holder's
 * onViewClick. The view under R.id.img becomes the topic thumbnail and gets no listener, whereas
 * the follow row treats that id as its clickable avatar. Unbind nulls every bound field, detaches
 * both listeners, and throws if it is called twice.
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

public class MessageListAdapter$ViewHolderFav_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolderFav target;

  /**
   * This is the same view as target.ivImg. It is held separately because unbind nulls the holder's
   * fields before it detaches the listeners.
   */
  private View headClickView;

  /**
   * This is the same view as target.mViewLayout. That field is declared as a plain View, so it
   * needs no castView step.
   */
  private View layoutClickView;

  @UiThread
  public MessageListAdapter$ViewHolderFav_ViewBinding(final MessageListAdapter.ViewHolderFav target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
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
    target.topicImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    target.mViewLayout = view;
    layoutClickView = view;
    // The listener captures the final target parameter, so it would keep forwarding clicks to the
    // holder until unbind removes it.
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
    MessageListAdapter.ViewHolderFav target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the holder is touched, so a repeat unbind sees null and throws
    // at the guard above.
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
