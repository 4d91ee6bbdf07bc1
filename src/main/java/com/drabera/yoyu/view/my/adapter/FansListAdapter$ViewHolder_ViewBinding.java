/*
 * Connects a fan row to FansListAdapter.ViewHolder. The row container and the follow area are
 * required views whose taps both go to the holder's onClick, while the avatar, name and follow
 * label are optional fields. Unbind nulls the holder's fields and removes the two click listeners
 * through the view references kept here.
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

public class FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.ViewHolder target;

  private View itemLayoutView;

  private View attentionLayoutView;

  @UiThread
  public FansListAdapter$ViewHolder_ViewBinding(final FansListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The row container is both the mItemLayout field and a click source, so one lookup is cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClick'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findOptionalViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // The follow area has no holder field. It is looked up only to attach its click listener, and
    // it is kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'onClick'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAttention = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
  }
}
