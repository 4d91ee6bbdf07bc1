/*
 * Connects an article row holder to its views and its press handlers. The constructor finds five
 * typed child views of the row, then the pressable view_layout. On view_layout it installs a
 * debounced click listener that calls the holder's onClick, and a long-press listener that returns
 * the holder's onLong result. unbind reverses all of this: it nulls the fields and detaches both
 * listeners.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleListFragmentAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still reach the view to detach its listeners
   * after nulling the holder's references.
   */
  private View viewLayoutView;

  @UiThread
  public ArticleListFragmentAdapter$ViewHolder_ViewBinding(
      final ArticleListFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout', method 'onClick', and method 'onLong'");
    target.mViewLayout = view;
    viewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The boolean from onLong tells Android whether the long press was consumed; false leaves
        // it unhandled.
        return target.onLong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.mViewLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the view no
    // longer keeps the holder reachable.
    viewLayoutView.setOnClickListener(null);
    viewLayoutView.setOnLongClickListener(null);
    viewLayoutView = null;
  }
}
