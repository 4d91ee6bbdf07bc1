/*
 * Connects CityListActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes this in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches a debouncing click listener to the three clickable views, all routed
 * to onViewClick. It keeps those three views so unbind can detach their listeners. unbind clears
 * target first, so a second call throws.
 */
package com.drabera.yoyu.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.mLocationCity = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'mLocationCity'", TextView.class);
    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCity, "field 'mCityListView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names the field and the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.go_setting, "field 'mGoSetting' and method 'onViewClick'");
    target.mGoSetting = Utils.castView(view, R.id.go_setting, "field 'mGoSetting'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout' and method 'onViewClick'");
    target.mHeaderLayout = Utils.castView(view, R.id.header_layout, "field 'mHeaderLayout'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back button has no field on the activity; only its listener is bound, and the view is
    // kept in viewSource2 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewSource2 = view;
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
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationCity = null;
    target.mCityListView = null;
    target.mTvTitle = null;
    target.mGoSetting = null;
    target.mHeaderLayout = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners capture as target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
