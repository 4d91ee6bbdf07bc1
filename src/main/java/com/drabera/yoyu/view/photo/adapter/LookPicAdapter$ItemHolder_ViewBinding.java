/*
 * Binds a preview thumbnail row by storing the required image view in the holder and sending its
 * debounced clicks to the holder's onClick. The square frame around the image is looked up as
 * optional, so it stays null if the layout lacks it. unbind clears both fields and the listener,
 * and it throws when run a second time.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;

public class LookPicAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LookPicAdapter.ItemHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View clickView;

  @UiThread
  public LookPicAdapter$ItemHolder_ViewBinding(final LookPicAdapter.ItemHolder target, View source
      ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.sfItem = Utils.findOptionalViewAsType(source, R.id.sf_item, "field 'sfItem'", SquareFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPicAdapter.ItemHolder target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.sfItem = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
