/*
 * Connects a TagListAdapter.ViewHolder to its row view. The constructor looks up item_layout and
 * the tag view, stores them in the holder, and sends debounced clicks on item_layout to
 * onViewClick. unbind undoes this once, clearing the holder's fields and the click listener.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class TagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagListAdapter.ViewHolder target;

  private View viewItemLayout;

  @UiThread
  public TagListAdapter$ViewHolder_ViewBinding(final TagListAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    View view;
    // item_layout must exist or findRequiredView throws. It is also the click target, so it is
    // kept in viewItemLayout for unbind to detach.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onViewClick'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout
        .class);
    viewItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    // The tag view is optional, so mTagView stays null when the layout lacks it.
    target.mTagView = Utils.findOptionalViewAsType(source, R.id.tag, "field 'mTagView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mTagView = null;

    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
