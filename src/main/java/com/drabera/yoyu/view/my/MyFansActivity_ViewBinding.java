/*
 * Connects MyFansActivity to its layout. The constructor looks up four views and stores them in
 * the activity's fields, then gives the back and reload views click listeners that call
 * onViewClick. DebouncingOnClickListener drops rapid repeat clicks. unbind clears the activity
 * fields and the listeners, and the binding keeps the two clicked views only so it can detach
 * them.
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

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View rlTitleBackView;

  private View tvReloadView;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or belongs to
    // a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    rlTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    rlTitleBackView.setOnClickListener(null);
    rlTitleBackView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
