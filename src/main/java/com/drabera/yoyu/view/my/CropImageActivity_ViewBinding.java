/*
 * Binds the clip view and routes clicks on the cancel and complete views to onClick, which tells
 * them apart by id. unbind nulls pvHead, removes both listeners, and throws if the bindings were
 * already cleared.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClipImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View viewCancel;

  private View viewComplete;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if pv_head is absent from source or is not a ClipImageView.
    target.pvHead = Utils.findRequiredViewAsType(source, R.id.pv_head, "field 'pvHead'", ClipImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    viewCancel = view;
    // The debouncing listener ignores repeat clicks that come too quickly after the first, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'onClick'");
    viewComplete = view;
    // The complete view's listener also reaches onClick, which starts the upload of the clipped
    // image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a repeat unbind throws.
    this.target = null;

    target.pvHead = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
