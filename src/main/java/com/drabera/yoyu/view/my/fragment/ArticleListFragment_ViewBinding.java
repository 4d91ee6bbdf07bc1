/*
 * Binds ArticleListFragment's pull-down frame, empty-state image and text from the inflated view,
 * and sends clicks on the reload view to onViewClick. The reload view is held in a field so unbind
 * can remove its listener. unbind clears everything once and throws if called again.
 */
package com.drabera.yoyu.view.my.fragment;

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

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  private View reloadView;

  @UiThread
  public ArticleListFragment_ViewBinding(final ArticleListFragment target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // The reload view has no field in the fragment; only its click handler is bound, and the view
    // is passed through so onViewClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    reloadView = view;
    // Debounced: after the first click, further clicks are ignored until it has been handled.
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
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mImg = null;
    target.mEmptyText = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
