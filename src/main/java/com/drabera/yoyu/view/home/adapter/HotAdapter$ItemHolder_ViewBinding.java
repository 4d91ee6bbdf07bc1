/*
 * Binds a HotAdapter.ItemHolder's letter badge, name and rounded image views from its item view.
 * It also forwards debounced taps on the item container, with the tapped view, to
 * onViewClicked(View). unbind nulls the three fields, removes the listener and may run only once.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HotAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HotAdapter.ItemHolder target;

  private View consItem;

  @UiThread
  public HotAdapter$ItemHolder_ViewBinding(final HotAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or of another view
    // type. All three views must therefore exist in the item layout.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The cast target is RoundedImageView, so R.id.iv_header in the layout must be that class or a
    // subclass.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked'");
    consItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped container is passed through because ItemHolder uses it as the starting view
        // for the detail screen's animation.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ItemHolder target = this.target;
    // Once target is null the bindings are gone, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvName = null;
    target.ivHeader = null;

    consItem.setOnClickListener(null);
    consItem = null;
  }
}
