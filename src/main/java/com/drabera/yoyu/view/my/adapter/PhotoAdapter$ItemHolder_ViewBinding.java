/*
 * Binds one photo grid cell to its holder. Five required child views are found by id and stored in
 * the holder's fields. A debounced click listener on the cell frame calls the holder's onItem.
 * unbind clears those fields and the listener, and it throws if the bindings were already cleared.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;
import com.drabera.yoyu.view.my.view.SquaredImageView;

public class PhotoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ItemHolder target;

  private View clickView;

  @UiThread
  public PhotoAdapter$ItemHolder_ViewBinding(final PhotoAdapter.ItemHolder target, View source) {
    this.target = target;

    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", SquaredImageView.class);
    // mask is kept as a plain View in the holder, so no type check or cast is applied to it.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.viewSelect = Utils.findRequiredViewAsType(source, R.id.view_select, "field 'viewSelect'", SquareFrameLayout.class);
    target.tvCheckItem = Utils.findRequiredViewAsType(source, R.id.tv_check_item, "field 'tvCheckItem'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.sf_item, "method 'onItem'");
    clickView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not toggle a
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ItemHolder target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivImage = null;
    target.mask = null;
    target.viewSelect = null;
    target.tvCheckItem = null;
    target.ivCamera = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
