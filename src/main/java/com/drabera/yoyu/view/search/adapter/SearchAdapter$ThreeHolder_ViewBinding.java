/*
 * Connects a SearchAdapter.ThreeHolder, a row with three images, to its layout through
 * ButterKnife's Utils. The constructor resolves sivImg1 to sivImg3 first, then the item container,
 * the text and avatar views, and the left and right click areas. Each clickable view gets a
 * debounced listener that forwards to the holder. unbind nulls all eleven holder fields and
 * detaches the three listeners. The private View fields exist so that unbind can reach views the
 * holder does not keep, such as ll_left and ll_right.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class SearchAdapter$ThreeHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the listeners read the final
   * constructor parameter, not this field.
   */
  private SearchAdapter.ThreeHolder target;

  private View viewConstrainItem;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public SearchAdapter$ThreeHolder_ViewBinding(final SearchAdapter.ThreeHolder target, View source) {
    this.target = target;

    View view;
    // The three images are bound before the item view; every findRequiredViewAsType lookup throws if its id is
    // absent from the layout, naming the field in the message.
    target.sivImg1 = Utils.findRequiredViewAsType(source, R.id.siv_img1, "field 'sivImg1'", ScaleImageView.class);
    target.sivImg2 = Utils.findRequiredViewAsType(source, R.id.siv_img2, "field 'sivImg2'", ScaleImageView.class);
    target.sivImg3 = Utils.findRequiredViewAsType(source, R.id.siv_img3, "field 'sivImg3'", ScaleImageView.class);
    // The description names both the field and the method because this single view becomes
    // constrainItem and also gets the onItem listener.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    viewConstrainItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and it is the same object as constrainItem.
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_right shares onViewClicked with ll_left, so the handler has only the view argument to
    // tell the two apart.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns is nulled here; if a bound field is added without a
    // matching null, the holder keeps that view after unbind.
    target.sivImg1 = null;
    target.sivImg2 = null;
    target.sivImg3 = null;
    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Detaching the listeners breaks the view-to-holder references the anonymous classes created
    // through the captured target.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
