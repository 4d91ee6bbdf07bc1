/*
 * Binds a city list row holder. The image and the city_name and city_name_en text views are
 * optional lookups, while the view with id layout is required and sends debounced clicks to
 * onViewClick. unbind nulls the fields, removes the listener and rejects a second call with
 * IllegalStateException.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder target;

  /**
   * This view is kept only so unbind can detach its click listener.
   */
  private View viewLayout;

  @UiThread
  public CityListAdapter$ViewHolder_ViewBinding(final CityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mCityName = Utils.findOptionalViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mCityEnName = Utils.findOptionalViewAsType(source, R.id.city_name_en, "field 'mCityEnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClick'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mCityName = null;
    target.mCityEnName = null;

    // Detaching the listener drops its captured reference to the holder.
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
