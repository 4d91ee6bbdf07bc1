/*
 * Connects a SearchAdapter.SuperBigHolder to the views in its row layout through ButterKnife's
 * Utils lookups. The constructor finds each required id under source, stores the typed views in
 * the holder's fields, and attaches debounced click listeners. unbind undoes all of this. The
 * three private View fields keep the clickable views so unbind can detach their listeners, because
 * ll_left and ll_right are never stored on the holder. The constructor runs on the UI thread
 * before the holder's fields are read, and unbind may run only once afterwards.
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

public class SearchAdapter$SuperBigHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it first, so null marks a binding that has already
   * been released.
   */
  private SearchAdapter.SuperBigHolder target;

  private View viewConstrainItem;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public SearchAdapter$SuperBigHolder_ViewBinding(final SearchAdapter.SuperBigHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onItem'");
    // castView casts the already found view, so constrainItem and the click target are the same
    // object.
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
    viewConstrainItem = view;
    // The anonymous listener captures target, so this view keeps the holder reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItem(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.sivImage = Utils.findRequiredViewAsType(source, R.id.siv_img, "field 'sivImage'", ScaleImageView.class);
    target.sivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'sivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // ll_left and ll_right are looked up only for their listeners, so viewLeft and viewRight are
    // the only references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both side views call the same onViewClicked, and the view passed in is the only thing
        // that tells a left tap from a right one.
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
    SearchAdapter.SuperBigHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivImage = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    // Removing the listeners drops the captured holder from views that may outlive it.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
