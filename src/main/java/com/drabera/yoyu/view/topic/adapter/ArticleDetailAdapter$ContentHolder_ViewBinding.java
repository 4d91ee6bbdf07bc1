/*
 * Binds the article-content row holder to its layout by looking up the title text, body text,
 * image pager and dot strip by id and storing them in the holder's fields. No listeners are set.
 * Unbind nulls those four fields and throws if the bindings were already cleared.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class ArticleDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ArticleDetailAdapter.ContentHolder target;

  @UiThread
  public ArticleDetailAdapter$ContentHolder_ViewBinding(ArticleDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mPubTitle = Utils.findRequiredViewAsType(source, R.id.pub_title, "field 'mPubTitle'", TextView.class);
    target.mPubContent = Utils.findRequiredViewAsType(source, R.id.pub_content, "field 'mPubContent'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'mVpContent'", ViewPager.class);
    target.mDotLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'mDotLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailAdapter.ContentHolder target = this.target;
    // A second unbind throws because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPubTitle = null;
    target.mPubContent = null;
    target.mVpContent = null;
    target.mDotLayout = null;
  }
}
