/*
 * Binds the title view of the Google POI map activity and clears it in unbind; no click handlers
 * are bound here.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class PoiLocationGoogleActivity_ViewBinding implements Unbinder {
  private PoiLocationGoogleActivity target;

  @UiThread
  public PoiLocationGoogleActivity_ViewBinding(PoiLocationGoogleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiLocationGoogleActivity_ViewBinding(PoiLocationGoogleActivity target, View source) {
    this.target = target;

    // Optional lookup: the field is left null if the layout has no tv_title.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PoiLocationGoogleActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
