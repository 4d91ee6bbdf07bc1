/*
 * Binds the ticked_layout container and the tip_info ExpandableTextView of a type-three row into
 * ScenicDetailAdapter.ThreeHolder. The constructor must run before the holder binds data. unbind()
 * nulls both fields and clears the target, so calling it again throws IllegalStateException.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.ExpandableTextView.ExpandableTextView;

public class ScenicDetailAdapter$ThreeHolder_ViewBinding implements Unbinder {
  private ScenicDetailAdapter.ThreeHolder target;

  @UiThread
  public ScenicDetailAdapter$ThreeHolder_ViewBinding(ScenicDetailAdapter.ThreeHolder target,
      View source) {
    this.target = target;

    target.mTickedLayout = Utils.findRequiredViewAsType(source, R.id.ticked_layout, "field 'mTickedLayout'", LinearLayout.class);
    // The tip_info id feeds the field mTickInfo; the names differ, so use the id when editing the
    // layout.
    target.mTickInfo = Utils.findRequiredViewAsType(source, R.id.tip_info, "field 'mTickInfo'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailAdapter.ThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTickedLayout = null;
    target.mTickInfo = null;
  }
}
