/*
 * Connects SettingActivity's annotated fields and its onViewClick handler to the views under a
 * given root. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument one looks up each id, casts it where the activity declares a field, and attaches a
 * debouncing click listener that forwards the view to onViewClick. Each view with a listener is
 * also kept in a private field so unbind can detach it. unbind can run only once: it drops the
 * target reference, nulls every bound field and removes every listener.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.Switch;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Nine of these are kept, one for each id in onViewClick's annotation, so unbind can remove
   * their listeners.
   */
  private View viewToggleNotify;

  private View viewTogglePic;

  private View viewRlAbout;

  private View viewRlTitleBack;

  private View viewRlCache;

  private View viewRlLogout;

  private View viewRlContact;

  private View viewRlGood;

  private View viewRlCheck;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookup covers the whole window, so every id may sit anywhere in the activity's view
    // tree, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has the wrong type; the quoted text names
    // the field or method for that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    // An id that backs both a field and the click method is looked up once, cast into the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.toggle_notity, "field 'mToggleNotify' and method 'onViewClick'");
    target.mToggleNotify = Utils.castView(view, R.id.toggle_notity, "field 'mToggleNotify'", Switch.class);
    viewToggleNotify = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_pic, "field 'mTogglePic' and method 'onViewClick'");
    target.mTogglePic = Utils.castView(view, R.id.toggle_pic, "field 'mTogglePic'", Switch.class);
    viewTogglePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAboutLayaout' and method 'onViewClick'");
    target.mRlAboutLayaout = Utils.castView(view, R.id.rl_about, "field 'mRlAboutLayaout'", RelativeLayout.class);
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back row and the rows after it have no field in the activity; they are looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClick'");
    viewRlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClick'");
    viewRlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onViewClick'");
    viewRlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'onViewClick'");
    viewRlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClick'");
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCache = null;
    target.mTvLogout = null;
    target.mTvCheck = null;
    target.mTvWx = null;
    target.mToggleNotify = null;
    target.mTogglePic = null;
    target.mRlAboutLayaout = null;

    // Listeners are removed as well as references, so a view that outlives the activity no longer
    // calls back into it.
    viewToggleNotify.setOnClickListener(null);
    viewToggleNotify = null;
    viewTogglePic.setOnClickListener(null);
    viewTogglePic = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewRlCache.setOnClickListener(null);
    viewRlCache = null;
    viewRlContact.setOnClickListener(null);
    viewRlContact = null;
    viewRlGood.setOnClickListener(null);
    viewRlGood = null;
    viewRlCheck.setOnClickListener(null);
    viewRlCheck = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
  }
}
