/*
 * Binds the description and suggested-time ExpandableTextViews, the scenic picture and the
 * suggestion container of a type-two row into ScenicDetailAdapter.TwoHolder. It also attaches a
 * debouncing click listener to the picture. The constructor runs on the UI thread with the
 * inflated row view. unbind() nulls each field, removes the picture's listener and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.ExpandableTextView.ExpandableTextView;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ScenicDetailAdapter$TwoHolder_ViewBinding implements Unbinder {
  private ScenicDetailAdapter.TwoHolder target;

  /**
   * Keeps the picture view so unbind() can remove its listener after mScenicPic has been nulled.
   */
  private View viewScenicPic;

  @UiThread
  public ScenicDetailAdapter$TwoHolder_ViewBinding(final ScenicDetailAdapter.TwoHolder target,
      View source) {
    this.target = target;

    View view;
    target.mDes = Utils.findRequiredViewAsType(source, R.id.scenic_des, "field 'mDes'", ExpandableTextView.class);
    target.mSugTime = Utils.findRequiredViewAsType(source, R.id.suggest_time, "field 'mSugTime'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.scenic_pic, "field 'mScenicPic' and method 'onViewClick'");
    target.mScenicPic = Utils.castView(view, R.id.scenic_pic, "field 'mScenicPic'", ScaleImageView.class);
    viewScenicPic = view;
    // Repeat taps are dropped until the current click has been handled, and the view argument is
    // not passed on, because TwoHolder.onViewClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.mSuggestLayout = Utils.findRequiredViewAsType(source, R.id.suggest_layout, "field 'mSuggestLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailAdapter.TwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDes = null;
    target.mSugTime = null;
    target.mScenicPic = null;
    target.mSuggestLayout = null;

    // Without this step, the picture would keep a listener that points at the unbound holder.
    viewScenicPic.setOnClickListener(null);
    viewScenicPic = null;
  }
}
