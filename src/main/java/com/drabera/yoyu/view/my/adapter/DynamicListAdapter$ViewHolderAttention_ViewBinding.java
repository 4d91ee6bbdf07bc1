/*
 * Wires the row that DynamicListAdapter.ViewHolderAttention shows. The constructor fills the
 * holder's view fields from the row and routes clicks on the img view and the isAttention button
 * to its onViewClick. unbind reverses both steps. The two clickable views are kept in their own
 * fields because unbind must reach them after the holder's fields are cleared.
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

public class DynamicListAdapter$ViewHolderAttention_ViewBinding implements Unbinder {
  private DynamicListAdapter.ViewHolderAttention target;

  private View imgView;

  private View attentionView;

  @UiThread
  public DynamicListAdapter$ViewHolderAttention_ViewBinding(final DynamicListAdapter.ViewHolderAttention target,
      View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findOptionalViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // This lookup is required because a click handler hangs on it. Unlike the optional lookups, a
    // missing img view throws here rather than leaving ivImg null.
    view = Utils.findRequiredView(source, R.id.img, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.img, "field 'ivImg'", ImageView.class);
    imgView = view;
    // The listener captures the final target parameter, so this view keeps the holder reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findOptionalViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isAttention, "field 'tvAttention' and method 'onViewClick'");
    target.tvAttention = Utils.castView(view, R.id.isAttention, "field 'tvAttention'", TextView.class);
    attentionView = view;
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
    DynamicListAdapter.ViewHolderAttention target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvAttention = null;

    // Detaching the listeners drops the views' remaining path back to the holder.
    imgView.setOnClickListener(null);
    imgView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
