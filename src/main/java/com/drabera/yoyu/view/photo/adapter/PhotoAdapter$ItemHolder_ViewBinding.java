/*
 * Wires a PhotoAdapter.ItemHolder to its inflated row. The constructor finds five required child
 * views by id and stores them in the holder's fields. It then puts a debounced click listener on
 * the sf_item view, which calls the holder's onItem. unbind undoes all of this and can run only
 * once; a second call throws.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.photo.view.SquareFrameLayout;
import com.drabera.yoyu.view.photo.view.SquaredImageView;

public class PhotoAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private PhotoAdapter.ItemHolder target;

  private View sfItemView;

  @UiThread
  public PhotoAdapter$ItemHolder_ViewBinding(final PhotoAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", SquaredImageView.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.viewSelect = Utils.findRequiredViewAsType(source, R.id.view_select, "field 'viewSelect'", SquareFrameLayout.class);
    target.tvCheckItem = Utils.findRequiredViewAsType(source, R.id.tv_check_item, "field 'tvCheckItem'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // The description string is used only in the error raised when this id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.sf_item, "method 'onItem'");
    sfItemView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivImage = null;
    target.mask = null;
    target.viewSelect = null;
    target.tvCheckItem = null;
    target.ivCamera = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    sfItemView.setOnClickListener(null);
    sfItemView = null;
  }
}
