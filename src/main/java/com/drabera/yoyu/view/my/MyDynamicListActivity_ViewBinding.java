/*
 * Connects MyDynamicListActivity's title, pull-down frame, image and empty text fields to its
 * layout, routes back-button clicks to onViewClick, and undoes all of this on unbind. The four
 * fields are optional lookups that remain null when an id is missing. The back view is required,
 * so the binding cannot complete without it. The binding holds the activity only until unbind,
 * which throws IllegalStateException if called again.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class MyDynamicListActivity_ViewBinding implements Unbinder {
  private MyDynamicListActivity target;

  private View backView;

  @UiThread
  public MyDynamicListActivity_ViewBinding(MyDynamicListActivity target) {
    // Uses the decor view so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicListActivity_ViewBinding(final MyDynamicListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findOptionalViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEmptyText = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
