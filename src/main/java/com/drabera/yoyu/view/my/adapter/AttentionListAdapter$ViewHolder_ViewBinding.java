/*
 * Connects a followed-user row holder to its views and click handlers. item_layout is looked up
 * once and serves both as the holder's mItemLayout field and as a click target; attention_layout
 * is only a click target. Both get a debounced listener that calls the same onClick(View), which
 * tells them apart by the view's id. unbind nulls the four view fields and detaches both
 * listeners.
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

public class AttentionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionListAdapter.ViewHolder target;

  private View itemLayoutView;

  private View attentionLayoutView;

  @UiThread
  public AttentionListAdapter$ViewHolder_ViewBinding(
      final AttentionListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClick'");
    // castView checks that the view already found is a RelativeLayout, so the field is filled
    // without a second lookup.
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // The local view variable is reused here, so itemLayoutView must already hold the first view
    // before this lookup.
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
    AttentionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAttention = null;

    // Detaching removes the listeners, which capture target, from both views.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
  }
}
