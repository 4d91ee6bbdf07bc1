/*
 * Binds PerfectTwoActivity's title texts, name label, the two gender texts with their tick icons,
 * and the next button. Clicks on next, title back, title right and both gender areas all go to the
 * activity's single onClick. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind clears the activity's fields and these listeners, and a second call
 * throws.
 */
package com.drabera.yoyu.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class PerfectTwoActivity_ViewBinding implements Unbinder {
  private PerfectTwoActivity target;

  private View viewBtnNext;

  private View viewTitleBack;

  private View viewTitleRight;

  /**
   * The man and woman areas are only clickable; the activity binds the text and icon inside them,
   * not the areas, so these fields are the only references.
   */
  private View viewMan;

  private View viewWoman;

  @UiThread
  public PerfectTwoActivity_ViewBinding(PerfectTwoActivity target) {
    // Uses the window's decor view as the root, so every required id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectTwoActivity_ViewBinding(final PerfectTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each gender has its own text and tick icon, which showMan and showWoman restyle and show or
    // hide.
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.ivManOk = Utils.findRequiredViewAsType(source, R.id.iv_man_ok, "field 'ivManOk'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.ivWomanOk = Utils.findRequiredViewAsType(source, R.id.iv_woman_ok, "field 'ivWomanOk'", ImageView.class);
    // Looked up as a View first because it fills btnNext and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so one tap sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tapping the area around the man option goes to onClick, which calls showMan.
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onClick'");
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tapping the area around the woman option goes to onClick, which calls showWoman.
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onClick'");
    viewWoman = view;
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
    PerfectTwoActivity target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of calling into listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvMan = null;
    target.ivManOk = null;
    target.tvWoman = null;
    target.ivWomanOk = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    // Removing the listeners releases the anonymous listeners, each of which holds the activity
    // through the captured target.
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
  }
}
