/*
 * Attaches an InterestAdapter.TitleHolder to its item view. The title and login text views are
 * found by ID and stored in the holder, and the login view gets a debounced click listener that
 * calls onViewClicked. unbind nulls the holder's fields, removes that listener and drops the saved
 * login view. It throws if the bindings were already cleared.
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

public class InterestAdapter$TitleHolder_ViewBinding implements Unbinder {
  private InterestAdapter.TitleHolder target;

  private View loginView;

  @UiThread
  public InterestAdapter$TitleHolder_ViewBinding(final InterestAdapter.TitleHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the layout lacks the ID, so a layout that does not match fails
    // when the holder is bound, not later.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLogin = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
