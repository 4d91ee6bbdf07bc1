/*
 * Links HotSubscribeActivity's title field to the tv_title view and sends clicks on the back view
 * to onViewClick through a debouncing listener. unbind clears both and throws if called a second
 * time.
 */
package com.drabera.yoyu.view.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HotSubscribeActivity_ViewBinding implements Unbinder {
  private HotSubscribeActivity activity;

  private View backView;

  @UiThread
  public HotSubscribeActivity_ViewBinding(HotSubscribeActivity activity) {
    // Searches from the window's decor view, so the ids may be anywhere in the activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HotSubscribeActivity_ViewBinding(final HotSubscribeActivity activity, View view) {
    this.activity = activity;

    activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    backView = Utils.findRequiredView(view, R.id.rl_title_back, "method 'onViewClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSubscribeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTvTitle = null;

    // Removing the listener drops the view's path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
