/*
 * Wires an InterestAdapter.SubHolder to its item view. Each child view is looked up by ID into the
 * holder's fields, and click and long-click handlers are attached to the item layout. The item
 * layout view is kept in its own field so that unbind can remove both listeners after the holder's
 * fields are cleared. unbind may run only once: the target field is nulled so that a second call
 * throws.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class InterestAdapter$SubHolder_ViewBinding implements Unbinder {
  private InterestAdapter.SubHolder target;

  private View itemLayoutView;

  @UiThread
  public InterestAdapter$SubHolder_ViewBinding(final InterestAdapter.SubHolder target, View source) {
    this.target = target;

    View view;
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIconName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", ImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'tvContent'", TextView.class);
    // One view serves as the mItemLayout field and as the source of both events. It is found once
    // and then cast, and a missing ID fails with a message naming all three uses.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout', method 'onClick', and method 'onItemLong'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so
    // onClick is not called twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The boolean from onItemLong is returned unchanged. True consumes the long press; false
        // lets the same touch also count as a click.
        return target.onItemLong();
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.SubHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIconName = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.tvContent = null;
    target.mItemLayout = null;
    target.ivHeader = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView.setOnLongClickListener(null);
    itemLayoutView = null;
  }
}
