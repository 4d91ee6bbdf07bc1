/*
 * Connects a CityGuideAdapter footer holder to its inflated row. The constructor finds the ll_item
 * view and sends its clicks to the holder's onClick, and unbind detaches that listener and drops
 * both references. unbind may run only once per binding: a second call throws
 * IllegalStateException because target is already null.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CityGuideAdapter$FooterHolder_ViewBinding implements Unbinder {
  private CityGuideAdapter.FooterHolder target;

  private View clickView;

  @UiThread
  public CityGuideAdapter$FooterHolder_ViewBinding(final CityGuideAdapter.FooterHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
