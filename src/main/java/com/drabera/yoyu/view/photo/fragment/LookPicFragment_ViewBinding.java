/*
 * Wires the fragment's views. It finds the image and background views in the inflated layout and
 * stores the image in the fragment's field. Clicks on either view are forwarded to onViewClicked,
 * and long presses on the image to onSave. unbind clears the field and every listener and can run
 * only once per binding.
 */
package com.drabera.yoyu.view.photo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LookPicFragment_ViewBinding implements Unbinder {
  private LookPicFragment target;

  private View viewIvImage;

  private View viewRlBackground;

  @UiThread
  public LookPicFragment_ViewBinding(final LookPicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage', method 'onViewClicked', and method 'onSave'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_background, "method 'onViewClicked'");
    viewRlBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPicFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage.setOnLongClickListener(null);
    viewIvImage = null;
    viewRlBackground.setOnClickListener(null);
    viewRlBackground = null;
  }
}
