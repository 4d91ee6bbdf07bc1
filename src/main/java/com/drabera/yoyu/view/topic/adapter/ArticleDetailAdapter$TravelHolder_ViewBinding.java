/*
 * Binds the recommended-route row holder to its layout by looking up the section container and
 * route list by id. There are no click bindings. Unbind nulls both holder fields and refuses a
 * second call by throwing.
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

public class ArticleDetailAdapter$TravelHolder_ViewBinding implements Unbinder {
  private ArticleDetailAdapter.TravelHolder target;

  @UiThread
  public ArticleDetailAdapter$TravelHolder_ViewBinding(ArticleDetailAdapter.TravelHolder target,
      View source) {
    this.target = target;

    target.mTravelLayout = Utils.findRequiredViewAsType(source, R.id.travel_layout, "field 'mTravelLayout'", LinearLayout.class);
    target.mTravelListView = Utils.findRequiredViewAsType(source, R.id.recycler_travel_list, "field 'mTravelListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailAdapter.TravelHolder target = this.target;
    // Throws once the bindings are gone, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravelLayout = null;
    target.mTravelListView = null;
  }
}
