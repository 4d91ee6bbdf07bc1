/*
 * Wires the row that DynamicListAdapter.ViewHolderFav shows. The constructor fills nine view
 * fields from the row and sends clicks on the head_url view and the view_layout area to the
 * holder's onViewClick. unbind clears all of it. Here R.id.img is only an optional topic picture,
 * and the click targets are head_url and view_layout. Each of those is kept in its own field so
 * unbind can still detach it after target is nulled.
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

public class DynamicListAdapter$ViewHolderFav_ViewBinding implements Unbinder {
  private DynamicListAdapter.ViewHolderFav target;

  private View headView;

  private View viewLayoutView;

  @UiThread
  public DynamicListAdapter$ViewHolderFav_ViewBinding(final DynamicListAdapter.ViewHolderFav target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findOptionalViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // findRequiredView throws if head_url is absent, because a listener must be set on it. The
    // message string names both the field and the method for that error.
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
    // In this layout img is the topic thumbnail and gets no click listener, unlike in the
    // ViewHolderAttention row.
    target.topicImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findOptionalViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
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
    DynamicListAdapter.ViewHolderFav target = this.target;
    // Throwing on a null target makes a repeated unbind fail loudly. target is cleared before the
    // fields so that check works on the next call.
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
