/*
 * Binds a RecommendAdapter.ItemHolder to one tag row. label_text becomes the tvContent field, and
 * the constraintLayout container serves only as a click source, wired through a debouncing
 * listener to the holder's onClick. unbind nulls tvContent, detaches that listener, and throws if
 * called a second time.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class RecommendAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ItemHolder target;

  private View constraintLayoutView;

  @UiThread
  public RecommendAdapter$ItemHolder_ViewBinding(final RecommendAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'tvContent'", TextView.class);
    // The holder has no field for the container, so its View is kept here only so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onClick'");
    constraintLayoutView = view;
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
    RecommendAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
