/*
 * Connects AppUpadateDialogFragment to its layout views. The constructor looks up the content
 * text, the divider and the cancel text as required views. It sends taps on cancel and update to
 * the fragment's onClick through debouncing listeners. unbind reverses this by clearing the
 * fragment's view fields and both listeners, and it works only once.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class AppUpadateDialogFragment_ViewBinding implements Unbinder {
  private AppUpadateDialogFragment target;

  private View cancelView;

  private View updateView;

  @UiThread
  public AppUpadateDialogFragment_ViewBinding(final AppUpadateDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredView fails fast when an id is missing from the inflated view, so the layout must
    // hold every id bound here.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The update button has no field on the fragment; the view is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpadateDialogFragment target = this.target;
    // target also serves as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.viewLine = null;
    target.tvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
