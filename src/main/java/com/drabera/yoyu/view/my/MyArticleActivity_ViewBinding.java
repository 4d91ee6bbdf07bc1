/*
 * Connects MyArticleActivity's view fields and click handling to its layout and releases them
 * again. The title text, pull-down frame, image and empty text are optional lookups, so any of
 * them stays null if the layout lacks that id. The back button and reload text are required views.
 * Both clickable views pass the clicked view to the same onViewClick handler, so the activity
 * tells them apart by that view. unbind may run only once.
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

public class MyArticleActivity_ViewBinding implements Unbinder {
  private MyArticleActivity target;

  private View backView;

  private View reloadView;

  @UiThread
  public MyArticleActivity_ViewBinding(MyArticleActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArticleActivity_ViewBinding(final MyArticleActivity target, View source) {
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
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleActivity target = this.target;
    // A second unbind fails here instead of running again on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
