/*
 * Wires a Content1Holder's title and content TextViews from an item view and releases them again;
 * the constructor must run first, and unbind may be called only once.
 */
package com.drabera.yoyu.view.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ThemeDetailAdapter$Content1Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a repeated unbind can be detected.
   */
  private ThemeDetailAdapter.Content1Holder target;

  @UiThread
  public ThemeDetailAdapter$Content1Holder_ViewBinding(ThemeDetailAdapter.Content1Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailAdapter.Content1Holder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
