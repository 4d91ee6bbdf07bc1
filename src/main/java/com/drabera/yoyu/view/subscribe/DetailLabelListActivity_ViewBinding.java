/*
 * Connects DetailLabelListActivity's title text and subscribe icon fields to views found by id
 * under a root view. Clicks on the back, reload, subscribe and toolbar views go to onViewClick.
 * unbind undoes every link and may run only once.
 */
package com.drabera.yoyu.view.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DetailLabelListActivity_ViewBinding implements Unbinder {
  private DetailLabelListActivity activity;

  private View backView;

  private View reloadView;

  private View rightView;

  private View toolbarView;

  @UiThread
  public DetailLabelListActivity_ViewBinding(DetailLabelListActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DetailLabelListActivity_ViewBinding(final DetailLabelListActivity activity, View view) {
    this.activity = activity;

    // A required lookup fails with an error naming the field when the id is absent or the view has
    // the wrong type.
    activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mIvSub = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'mIvSub'", ImageView.class);
    backView = Utils.findRequiredView(view, R.id.rl_title_back, "method 'onViewClick'");
    // The debouncing listener lets a burst of taps reach onViewClick only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
    reloadView = Utils.findRequiredView(view, R.id.tv_reload, "method 'onViewClick'");
    reloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
    rightView = Utils.findRequiredView(view, R.id.rl_right, "method 'onViewClick'");
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
    toolbarView = Utils.findRequiredView(view, R.id.toolbar, "method 'onViewClick'");
    toolbarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLabelListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity reference is cleared first, so a second unbind hits the check above and throws.
    this.activity = null;

    activity.mTvTitle = null;
    activity.mIvSub = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
