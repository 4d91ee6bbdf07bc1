/*
 * Binds a single-image search row to its holder: the required views are found under the root and
 * stored in the holder, and taps on the item, left and right views are forwarded to onItem and
 * onViewClicked. The image field here is named sivImg and must be a ScaleImageView. Any missing id
 * or wrong view class throws IllegalStateException from the constructor. unbind may run only once;
 * it nulls the holder's fields and then removes the three listeners through references the binding
 * kept.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class SearchAdapter$OneHolder_ViewBinding implements Unbinder {
  /**
   * Nulled at unbind, so a second call is caught by the check there.
   */
  private SearchAdapter.OneHolder target;

  private View viewConstrainItem;

  private View viewLeft;

  /**
   * The right view is not stored on the holder; unbind needs this reference to detach its
   * listener.
   */
  private View viewRight;

  @UiThread
  public SearchAdapter$OneHolder_ViewBinding(final SearchAdapter.OneHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception if the id is absent, naming both the field
    // and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    viewConstrainItem = view;
    // Debounced, so rapid repeat taps on the item call onItem once until the listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivImg = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImg'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // The left and right views bind only to a method, so the holder gets no field for them and
    // identifies them by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    SearchAdapter.OneHolder target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImg = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Detaching listeners stops the views from keeping the holder alive through the captured
    // target.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
