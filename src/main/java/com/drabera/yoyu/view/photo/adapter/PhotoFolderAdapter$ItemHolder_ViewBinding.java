/*
 * Connects a PhotoFolderAdapter.ItemHolder to its row view. The four required children are found
 * by id and stored in the holder. Taps on ll_item reach the holder's onClick through a debounced
 * listener. unbind clears those fields and detaches the listener, and throws if the bindings were
 * already cleared.
 */
package com.drabera.yoyu.view.photo.adapter;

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
  /**
   * Set to null by unbind, which is the marker the repeated-unbind check relies on.
   */
  private PhotoFolderAdapter.ItemHolder target;

  private View llItemView;

  @UiThread
  public PhotoFolderAdapter$ItemHolder_ViewBinding(final PhotoFolderAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The view is kept in llItemView only so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    llItemView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCount = null;

    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
