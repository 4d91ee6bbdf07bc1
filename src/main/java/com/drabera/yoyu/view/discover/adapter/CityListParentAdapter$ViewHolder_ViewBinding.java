/*
 * Binds a city-group row holder to its nested RecyclerView and two title text views, all optional
 * lookups that stay null if the layout lacks them. unbind clears the three fields, and it throws
 * IllegalStateException if called again because target is nulled on the first call.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityListParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListParentAdapter.ViewHolder target;

  @UiThread
  public CityListParentAdapter$ViewHolder_ViewBinding(CityListParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerViewCity, "field 'recyclerView'", RecyclerView.class);
    target.mTitleOne = Utils.findOptionalViewAsType(source, R.id.title_one, "field 'mTitleOne'", TextView.class);
    target.mTitleTwo = Utils.findOptionalViewAsType(source, R.id.title_two, "field 'mTitleTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListParentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing recyclerView releases the nested list, and the adapter set on it, from the holder.
    target.recyclerView = null;
    target.mTitleOne = null;
    target.mTitleTwo = null;
  }
}
