/*
 * Assigns ContentFragment's eight bound view fields by looking up each id in the source view, with
 * each lookup requiring the view to exist and to have the declared type. unbind nulls all eight
 * fields and the stored target. A second unbind therefore throws IllegalStateException instead of
 * clearing anything twice.
 */
package com.drabera.yoyu.view.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.drabera.yoyu.R;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  @UiThread
  public ContentFragment_ViewBinding(ContentFragment target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.tv_title_recommend, "field 'tvTitleRecommend'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.rvRecommend = null;
    target.rlRecommend = null;
    target.header = null;
    target.scroll = null;
    target.tvTitleRecommend = null;
    target.rvHistory = null;
    target.rlHistory = null;
  }
}
