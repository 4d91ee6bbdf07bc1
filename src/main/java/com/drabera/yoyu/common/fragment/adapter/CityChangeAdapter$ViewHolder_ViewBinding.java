/*
 * Binds a city row's views to the fields of CityChangeAdapter.ViewHolder and sends taps on the row
 * layout to onViewClick. The layout, name and check views are all required lookups, so each must
 * exist in the row layout with the expected type. Unbind nulls the holder's fields, removes the
 * click listener and refuses to run twice.
 */
package com.drabera.yoyu.common.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityChangeAdapter.ViewHolder target;

  private View itemView;

  @UiThread
  public CityChangeAdapter$ViewHolder_ViewBinding(final CityChangeAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout, "field 'mLayout' and method 'onViewClick'");
    // The layout view is both the mLayout field and the click target. It is cast to RelativeLayout
    // for the field and also kept in itemView so that unbind can remove its listener.
    target.mLayout = Utils.castView(view, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick();
      }
    });
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mTvCityName'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvCityName = null;
    target.mCheck = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
