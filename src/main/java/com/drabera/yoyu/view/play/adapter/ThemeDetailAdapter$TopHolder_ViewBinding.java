/*
 * Assigns the single content TextView of a TopHolder from its item view and clears it in unbind,
 * which throws if called a second time.
 */
package com.drabera.yoyu.view.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ThemeDetailAdapter$TopHolder_ViewBinding implements Unbinder {
  private ThemeDetailAdapter.TopHolder target;

  @UiThread
  public ThemeDetailAdapter$TopHolder_ViewBinding(ThemeDetailAdapter.TopHolder target,
      View source) {
    this.target = target;

    // Throws, with the field name in its message, if the layout has no TextView with this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
