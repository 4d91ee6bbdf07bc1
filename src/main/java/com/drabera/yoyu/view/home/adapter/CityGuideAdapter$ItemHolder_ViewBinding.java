/*
 * Connects a CityGuideAdapter item holder to its row view. The constructor fills the holder's img
 * and tvTitle fields from the layout and sends clicks on the item view to onClick. unbind nulls
 * those fields and removes the listener.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class CityGuideAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CityGuideAdapter.ItemHolder target;

  private View clickView;

  @UiThread
  public CityGuideAdapter$ItemHolder_ViewBinding(final CityGuideAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing. The typed form also throws if the view under that
    // id is of another class, so a layout without these ids fails when the holder is created.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ScaleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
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
    CityGuideAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
