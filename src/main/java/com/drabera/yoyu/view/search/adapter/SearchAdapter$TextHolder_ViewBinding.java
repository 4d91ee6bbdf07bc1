/*
 * Connects a SearchAdapter.TextHolder to its row layout through ButterKnife's Utils. The
 * constructor fills seven typed view fields from source and attaches debounced listeners to
 * ll_left, ll_right and constrain_item. unbind nulls those fields and detaches the listeners.
 * Unlike the other item holders here, constrain_item is only a click target: it is never stored on
 * the holder, and its handler receives no view.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SearchAdapter$TextHolder_ViewBinding implements Unbinder {
  private SearchAdapter.TextHolder target;

  private View viewLeft;

  private View viewRight;

  private View viewConstrainItem;

  @UiThread
  public SearchAdapter$TextHolder_ViewBinding(final SearchAdapter.TextHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type, so a mismatched layout fails when binding instead of on first use.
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
    // Left and right both go to onViewClicked(v), so the handler can tell them apart only by the
    // view it is given.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constrain_item, "method 'onItem'");
    viewConstrainItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onItem takes no argument here, so the tapped view is discarded.
        target.onItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.sivHeader = null;
    target.tvName = null;
    target.tvLookCount = null;
    target.ivLike = null;
    target.tvLikeCount = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    // viewConstrainItem is this binding's only handle on constrain_item, so the listener that
    // captures target can be removed only through it.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
  }
}
