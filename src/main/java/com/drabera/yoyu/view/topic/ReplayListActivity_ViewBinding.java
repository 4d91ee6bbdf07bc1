/*
 * Wires a ReplayListActivity's views and click handling from a root view, and later releases them.
 * The constructor looks up the frame layout and title as optional views and the back row, comment
 * editor, look row and reload text as required views. Clicks on those four required views are all
 * routed to the activity's single onViewClick through debouncing listeners. Each clicked view is
 * also kept in a field so that unbind can detach its listener; unbind clears the activity's fields
 * and may run only once.
 */
package com.drabera.yoyu.view.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class ReplayListActivity_ViewBinding implements Unbinder {
  private ReplayListActivity target;

  private View titleBackView;

  private View editCommentView;

  private View lookView;

  private View reloadView;

  @UiThread
  public ReplayListActivity_ViewBinding(ReplayListActivity target) {
    // Using the window's decor view as the source lets every id in the activity's whole layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayListActivity_ViewBinding(final ReplayListActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findOptionalViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup throws if the id is absent from the source, while the optional lookups
    // above may leave their field null.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "field 'mTitleBack' and method 'onViewClick'");
    target.mTitleBack = Utils.castView(view, R.id.rl_title_back, "field 'mTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps does not enter
    // onViewClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'mEditComment' and method 'onViewClick'");
    target.mEditComment = Utils.castView(view, R.id.edit_comment, "field 'mEditComment'", TextView.class);
    editCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The look row and reload text get no activity field, only the click route; the view is still
    // kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_look, "method 'onViewClick'");
    lookView = view;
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
    ReplayListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mTvTitle = null;
    target.mTitleBack = null;
    target.mEditComment = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    editCommentView.setOnClickListener(null);
    editCommentView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
