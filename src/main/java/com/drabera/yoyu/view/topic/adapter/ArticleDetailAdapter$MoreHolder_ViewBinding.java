/*
 * Binds the related-content row holder to its layout by looking up its section container and list
 * by id. Unbind nulls both fields and throws if called again after the first time.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleDetailAdapter$MoreHolder_ViewBinding implements Unbinder {
  private ArticleDetailAdapter.MoreHolder target;

  @UiThread
  public ArticleDetailAdapter$MoreHolder_ViewBinding(ArticleDetailAdapter.MoreHolder target,
      View source) {
    this.target = target;

    target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'mMoreLayout'", LinearLayout.class);
    target.mMoreList = Utils.findRequiredViewAsType(source, R.id.recycler_topic_more_list, "field 'mMoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailAdapter.MoreHolder target = this.target;
    // After the first unbind, target is null and every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreLayout = null;
    target.mMoreList = null;
  }
}
