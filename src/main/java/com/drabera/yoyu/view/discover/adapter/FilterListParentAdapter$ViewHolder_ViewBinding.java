/*
 * Binds a FilterListParentAdapter.ViewHolder to its row by looking up the nested RecyclerView and
 * the title TextView and storing them in the holder. No click listener is set, so unbind only
 * clears the two fields, and it throws on a second call.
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

public class FilterListParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterListParentAdapter.ViewHolder target;

  @UiThread
  public FilterListParentAdapter$ViewHolder_ViewBinding(
      FilterListParentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are optional, so a row without these ids leaves the fields null instead of
    // throwing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerViewFilter, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListParentAdapter.ViewHolder target = this.target;
    // Prevents the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitle = null;
  }
}
