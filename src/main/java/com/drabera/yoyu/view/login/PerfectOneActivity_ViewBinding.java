/*
 * Binds a PerfectOneActivity's title texts, name input and next button from a view tree. Clicks on
 * the next button, the title back area and the title right area all go to the activity's single
 * onClick method. The constructor fills the activity's fields and keeps each clickable view in a
 * field of its own, so that unbind can later detach the listeners. unbind may run only once,
 * because a second call throws.
 */
package com.drabera.yoyu.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;

public class PerfectOneActivity_ViewBinding implements Unbinder {
  private PerfectOneActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own btnNext field is
   * cleared separately.
   */
  private View viewBtnNext;

  private View viewTitleBack;

  private View viewTitleRight;

  @UiThread
  public PerfectOneActivity_ViewBinding(PerfectOneActivity target) {
    // The window's decor view is the lookup root, so every required id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectOneActivity_ViewBinding(final PerfectOneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    // The view is looked up as a plain View first because the same object fills the btnNext field
    // and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // re-enabled on the main thread, so a fast double tap reaches onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectOneActivity target = this.target;
    // Clearing target first means a repeated unbind fails here, before it touches the listener
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.editName = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity through the captured target.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
