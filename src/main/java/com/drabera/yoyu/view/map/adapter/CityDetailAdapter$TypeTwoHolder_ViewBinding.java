/*
 * Wires a TypeTwoHolder to its item view by filling the layout container and the play-list
 * RecyclerView by id, and unbind nulls both. A missing id makes the constructor throw rather than
 * leave a null field.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityDetailAdapter$TypeTwoHolder_ViewBinding implements Unbinder {
  private CityDetailAdapter.TypeTwoHolder target;

  @UiThread
  public CityDetailAdapter$TypeTwoHolder_ViewBinding(CityDetailAdapter.TypeTwoHolder target,
      View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_play_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailAdapter.TypeTwoHolder target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.recyclerView = null;
  }
}
