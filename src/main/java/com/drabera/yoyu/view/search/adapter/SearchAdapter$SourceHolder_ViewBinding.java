/*
 * Binds a source row: the item container, a card, an icon, a name, a subscribe text and a divider
 * line are stored on the holder. Tapping the item calls onViewClicked, and tapping the subscribe
 * text calls onViewClick, both with no argument. The binding keeps both clickable views so unbind
 * can detach their listeners after it nulls the holder's fields; a second unbind throws.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class SearchAdapter$SourceHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SourceHolder target;

  private View viewConstrainItem;

  /**
   * Needed by unbind, since the holder's tvSubscribe is cleared before listeners are removed.
   */
  private View viewSubscribe;

  @UiThread
  public SearchAdapter$SourceHolder_ViewBinding(final SearchAdapter.SourceHolder target,
      View source) {
    this.target = target;

    View view;
    // Must be a ConstraintLayout in this layout, or castView on the next line throws.
    view = Utils.findRequiredView(source, R.id.constrain_item, "field 'constrainItem' and method 'onViewClicked'");
    target.constrainItem = Utils.castView(view, R.id.constrain_item, "field 'constrainItem'", ConstraintLayout.class);
    viewConstrainItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This view is both a holder field and a click target, and its handler differs from the
    // item's, so a tap on it reaches onViewClick, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    // Stored as a plain View with no cast, so any view class works for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SourceHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainItem = null;
    target.cardView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvSubscribe = null;
    target.line = null;

    // Removes both listeners, which would otherwise keep the captured holder reachable from the
    // views.
    viewConstrainItem.setOnClickListener(null);
    viewConstrainItem = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
