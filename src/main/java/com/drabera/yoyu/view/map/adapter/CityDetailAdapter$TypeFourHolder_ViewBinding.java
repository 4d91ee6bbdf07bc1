/*
 * Wires a TypeFourHolder to its item view: the constructor looks up the layout container and the
 * topic RecyclerView by id and stores them in the holder, and unbind clears them. Each lookup
 * fails at once if its view is absent from the layout.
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

public class CityDetailAdapter$TypeFourHolder_ViewBinding implements Unbinder {
  private CityDetailAdapter.TypeFourHolder target;

  @UiThread
  public CityDetailAdapter$TypeFourHolder_ViewBinding(CityDetailAdapter.TypeFourHolder target,
      View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.recycler_topic_list, "field 'mTopicListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailAdapter.TypeFourHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTopicListView = null;
  }
}
