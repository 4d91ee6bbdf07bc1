/*
 * Binds the Baidu POI map activity's map view, title and back-button click, and undoes all three
 * in unbind. The one-argument constructor looks views up from the window's decor view.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drabera.yoyu.R;

public class PoiLocationBaiDuActivity_ViewBinding implements Unbinder {
  private PoiLocationBaiDuActivity target;

  private View titleBackView;

  @UiThread
  public PoiLocationBaiDuActivity_ViewBinding(PoiLocationBaiDuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiLocationBaiDuActivity_ViewBinding(final PoiLocationBaiDuActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks the id instead of throwing.
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Required lookup, so a missing back button throws here; the debouncing listener drops rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PoiLocationBaiDuActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvTitle = null;

    // The click listener is removed so the view no longer calls back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
