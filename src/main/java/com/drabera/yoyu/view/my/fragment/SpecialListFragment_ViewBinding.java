/*
 * Binds SpecialListFragment's pull-down frame, empty-state image and empty-state text to views
 * under the source view, and routes clicks on the reload button to onViewClick through a
 * debouncing listener. unbind clears those fields and the listener.
 */
package com.drabera.yoyu.view.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class SpecialListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private SpecialListFragment target;

  private View viewReload;

  @UiThread
  public SpecialListFragment_ViewBinding(final SpecialListFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field, when the id is not found or the view is of a
    // different type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so onViewClick can switch on its id.
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    // Drops the click listener, which refers to the fragment, before letting go of the button.
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
