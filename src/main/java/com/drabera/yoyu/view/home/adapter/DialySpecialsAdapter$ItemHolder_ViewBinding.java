/*
 * Attaches a DialySpecialsAdapter item holder to its row view, filling four holder fields from the
 * layout and sending clicks on the item view to onClick. unbind reverses each of these steps and
 * may run only once.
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
import com.drabera.yoyu.common.customview.Width21SquareLayout;

public class DialySpecialsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DialySpecialsAdapter.ItemHolder target;

  private View clickView;

  @UiThread
  public DialySpecialsAdapter$ItemHolder_ViewBinding(final DialySpecialsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // The item view serves both as the width21SquareLayout field and as the click source, so it is
    // looked up once and then cast. The cast throws if the view under that id is not a
    // Width21SquareLayout.
    view = Utils.findRequiredView(source, R.id.item, "field 'width21SquareLayout' and method 'onClick'");
    target.width21SquareLayout = Utils.castView(view, R.id.item, "field 'width21SquareLayout'", Width21SquareLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // A missing tv_tag, img or tv_title id throws at this point, while the holder is being
    // created.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ScaleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialySpecialsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.width21SquareLayout = null;
    target.tvTag = null;
    target.img = null;
    target.title = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
