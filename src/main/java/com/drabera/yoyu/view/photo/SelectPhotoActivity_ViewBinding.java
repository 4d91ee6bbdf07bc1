/*
 * Finds the photo-picker screen's views under a source view and stores them in the target
 * activity's fields. Clicks on the cancel, center and finish containers all go to the activity's
 * single onClick(View) handler. Views looked up as optional stay null when the layout lacks them,
 * while the three click targets are required, so the lookup fails if any is missing. The binding
 * keeps the target and the three clickable views so that unbind can clear the activity's fields
 * and detach the listeners, and unbind may run only once per binding.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.photo.view.PopBottomFrameLayout;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private SelectPhotoActivity target;

  /**
   * The cancel, center and finish views are kept here only so unbind can remove their listeners
   * after the target's fields have been nulled.
   */
  private View cancelView;

  private View centerView;

  private View finishView;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise no view is found and the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findOptionalViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvBottom = Utils.findOptionalViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.flContent = Utils.findOptionalViewAsType(source, R.id.fl_content, "field 'flContent'", PopBottomFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    cancelView = view;
    // All three debounced listeners pass the clicked view on, so the activity tells cancel, center
    // and finish apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = Utils.findOptionalViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvFinish = Utils.findOptionalViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvCheckCount = Utils.findOptionalViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_center, "field 'rlCenter' and method 'onClick'");
    target.rlCenter = Utils.castView(view, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCenter = Utils.findOptionalViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findOptionalViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.rvBottom = null;
    target.flContent = null;
    target.rlCancel = null;
    target.tvCenter = null;
    target.tvFinish = null;
    target.tvCheckCount = null;
    target.rlCenter = null;
    target.ivCenter = null;
    target.rlFinish = null;
    target.rlBottom = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference back to
    // the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
