/*
 * Looks up the five views a ContentHolder displays (title, text, bottom view, image and image
 * caption), assigns them to its fields, and clears them again in unbind. Each lookup fails with an
 * exception naming the field when the id is missing or the view has the wrong type.
 */
package com.drabera.yoyu.view.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ThemeDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ThemeDetailAdapter.ContentHolder target;

  @UiThread
  public ThemeDetailAdapter$ContentHolder_ViewBinding(ThemeDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // No type cast here, because the field is declared as a plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_image, "field 'sivImage'", ScaleImageView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind hits the check above and
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.viewBottom = null;
    target.sivImage = null;
    target.tvImgTitle = null;
  }
}
