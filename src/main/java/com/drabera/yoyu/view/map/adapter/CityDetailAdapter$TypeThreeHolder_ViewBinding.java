/*
 * Wires a TypeThreeHolder to its item view: the constructor binds the clickable layout and the
 * hotel RecyclerView by id and sends layout clicks to onViewClick, while unbind nulls both fields
 * and removes the listener.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityDetailAdapter$TypeThreeHolder_ViewBinding implements Unbinder {
  private CityDetailAdapter.TypeThreeHolder target;

  private View layoutView;

  @UiThread
  public CityDetailAdapter$TypeThreeHolder_ViewBinding(final CityDetailAdapter.TypeThreeHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the same view can be kept in layoutView and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout, "field 'mLayout' and method 'onViewClick'");
    target.mLayout = Utils.castView(view, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_hotel_list, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailAdapter.TypeThreeHolder target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mRecycleView = null;

    // Detaching the listener drops its reference to the holder.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
