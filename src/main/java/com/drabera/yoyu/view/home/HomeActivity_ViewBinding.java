/*
 * Binds HomeActivity's navigationBottom field to the navigation_bottom view, searching the
 * window's decor view when no source view is given, and clears the field on unbind. The lookup
 * fails if the view is missing or is not a Navigation. unbind may run only once, since a second
 * call finds target null and throws.
 */
package com.drabera.yoyu.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.home.view.navigation.Navigation;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.navigationBottom = Utils.findRequiredViewAsType(source, R.id.navigation_bottom, "field 'navigationBottom'", Navigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBottom = null;
  }
}
