/*
 * Binds a UserAdapter.ItemHolder to one user row. Four display views are looked up by id and
 * stored in the holder, and tv_state is both a field and a click source. tv_state and the
 * cons_item container send clicks to the same onClick(View), which tells them apart by view id.
 * Both clicked views are kept so unbind can detach their listeners after nulling the fields, and
 * calling unbind twice throws.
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

public class UserAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UserAdapter.ItemHolder target;

  private View stateView;

  private View consItemView;

  @UiThread
  public UserAdapter$ItemHolder_ViewBinding(final UserAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // Looked up once as a View and then cast, so the same instance becomes both the tvState field
    // and the stored click source.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cons_item has no holder field. Reusing the view variable is fine here because stateView
    // already holds tv_state.
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onClick'");
    consItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvPost = null;
    target.tvState = null;

    stateView.setOnClickListener(null);
    stateView = null;
    consItemView.setOnClickListener(null);
    consItemView = null;
  }
}
