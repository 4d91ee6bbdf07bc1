/*
 * Fills a LabelListFragmentAdapter item holder's view fields from its layout, and sends taps and
 * long presses on the item frame to the holder's onClick and onLong. The frame view is also kept
 * in a field, so unbind can detach both listeners after it clears the holder's fields.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class LabelListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelListFragmentAdapter.ViewHolder target;

  private View itemLayoutView;

  @UiThread
  public LabelListFragmentAdapter$ViewHolder_ViewBinding(final LabelListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so the error message names all three uses
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout', method 'onClick', and method 'onLong'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", FrameLayout.class);
    itemLayoutView = view;
    // Debounced listener: after the first tap, further taps are ignored until it has been handled,
    // so one quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The holder's return value is passed straight through, so a long press counts as consumed
        // only when onLong returns true.
        return target.onLong();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImg'", ScaleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvViewAbove = Utils.findRequiredViewAsType(source, R.id.view_above, "field 'tvViewAbove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelListFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvViewAbove = null;

    // The listeners are removed as well, so the view no longer calls into the released holder.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView.setOnLongClickListener(null);
    itemLayoutView = null;
  }
}
