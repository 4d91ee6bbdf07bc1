/*
 * Connects one album row to its holder. It finds the background highlight, the rounded cover image
 * and the name and count texts by id and stores them in the holder. A debounced click on the row
 * layout is wired to the holder's onClick. unbind nulls those fields and removes the listener, and
 * it throws if the bindings were already cleared.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhotoFolderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PhotoFolderAdapter.ItemHolder target;

  private View clickView;

  @UiThread
  public PhotoFolderAdapter$ItemHolder_ViewBinding(final PhotoFolderAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    clickView = view;
    // The debounce ignores rapid repeat taps, so one quick double tap loads the album once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFolderAdapter.ItemHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCount = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
