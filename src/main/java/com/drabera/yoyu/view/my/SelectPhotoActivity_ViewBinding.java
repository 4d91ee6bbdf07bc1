/*
 * Binds SelectPhotoActivity's view fields to the views in its layout and sends clicks on the
 * cancel, centre and finish containers to the activity's onClick. The constructor looks up each
 * view once. The three clickable views are kept here so unbind can remove their listeners. unbind
 * nulls every field on the activity. It may run only once; a second call throws.
 */
package com.drabera.yoyu.view.my;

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
import com.drabera.yoyu.view.my.view.PopTopFrameLayout;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SelectPhotoActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlCancelView;

  private View rlCenterView;

  private View rlFinishView;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails fast at bind time.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", PopTopFrameLayout.class);
    // Looked up as a plain View first, so the same view can be both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // posted through, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_center, "field 'rlCenter' and method 'onClick'");
    target.rlCenter = Utils.castView(view, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    rlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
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

    // Listeners are cleared so the views no longer hold the anonymous classes that point back to
    // the activity.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
