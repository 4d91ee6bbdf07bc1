/*
 * Binds the draft screen's views and its back click by id, and undoes the binding in unbind. The
 * one-argument constructor binds against the activity's window decor view. Four views are looked
 * up as optional, so an absent id leaves that field null. The back view is required, and its
 * clicks are debounced and forwarded to onClick. unbind can run only once, because a second call
 * finds the target cleared and throws IllegalStateException.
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

public class DraftListActivity_ViewBinding implements Unbinder {
  private DraftListActivity target;

  private View titleBackView;

  @UiThread
  public DraftListActivity_ViewBinding(DraftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftListActivity_ViewBinding(final DraftListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findOptionalViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEmptyText = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // findRequiredView throws, with a message naming the onClick method, if the back view is
    // missing.
    titleBackView = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    titleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    // The listener is detached before the view reference is dropped, so the view no longer calls
    // into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
