/*
 * Binds the row views into a DynamicListAdapter.ViewHolderLike and forwards taps on head_url and
 * the view_layout area to its onViewClick. unbind later clears the holder fields and detaches both
 * listeners. The field list and ids match the ViewHolderFav binding exactly, since both holders
 * inflate the same item layout in the adapter. The views carrying listeners are held separately
 * because unbind needs them after target becomes null.
 */
package com.drabera.yoyu.view.my.adapter;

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

public class DynamicListAdapter$ViewHolderLike_ViewBinding implements Unbinder {
  private DynamicListAdapter.ViewHolderLike target;

  private View headView;

  private View viewLayoutView;

  @UiThread
  public DynamicListAdapter$ViewHolderLike_ViewBinding(final DynamicListAdapter.ViewHolderLike target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findOptionalViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // Unlike the other lookups, this one is required, since head_url must exist to receive its
    // click listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.head_url, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.head_url, "field 'ivImg'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findOptionalViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.mTopicLayout = Utils.findOptionalViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", RelativeLayout.class);
    target.topicImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findOptionalViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    target.mViewLayout = view;
    viewLayoutView = view;
    // DebouncingOnClickListener forwards to doClick, which calls the holder's onViewClick with the
    // tapped view so the holder can switch on its id.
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
    // Reading target into a local first lets the field be nulled at once, so any later unbind call
    // throws IllegalStateException.
    DynamicListAdapter.ViewHolderLike target = this.target;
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

    headView.setOnClickListener(null);
    headView = null;
    viewLayoutView.setOnClickListener(null);
    viewLayoutView = null;
  }
}
