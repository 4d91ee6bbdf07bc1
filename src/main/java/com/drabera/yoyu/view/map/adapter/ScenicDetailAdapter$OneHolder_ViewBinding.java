/*
 * Binds the views of a type-one scenic detail row by id into the name, name_en, open_time and
 * mLayout fields of ScenicDetailAdapter.OneHolder. The constructor runs once on the UI thread with
 * the inflated row. unbind() nulls those fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ScenicDetailAdapter$OneHolder_ViewBinding implements Unbinder {
  private ScenicDetailAdapter.OneHolder target;

  @UiThread
  public ScenicDetailAdapter$OneHolder_ViewBinding(ScenicDetailAdapter.OneHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name_en = Utils.findRequiredViewAsType(source, R.id.name_en, "field 'name_en'", TextView.class);
    target.open_time = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'open_time'", TextView.class);
    // The field name mLayout is paired with the open_time_layout id, so the holder hides this
    // container when it has no text to show.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.open_time_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailAdapter.OneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.name_en = null;
    target.open_time = null;
    target.mLayout = null;
  }
}
