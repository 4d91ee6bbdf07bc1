/*
 * Binds a billboard list row holder. The image, title and content views are optional lookups,
 * while the view with id item is required and forwards debounced clicks to the holder's
 * no-argument onClick. unbind clears the fields and detaches the listener, and it throws if called
 * twice.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class BillboardListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BillboardListAdapter.ItemHolder target;

  /**
   * This view is kept only so unbind can remove its click listener.
   */
  private View viewItem;

  @UiThread
  public BillboardListAdapter$ItemHolder_ViewBinding(final BillboardListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ScaleImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillboardListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder.
    viewItem.setOnClickListener(null);
    viewItem = null;
  }
}
