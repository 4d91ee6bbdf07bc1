/*
 * Binds PerfectThreeActivity's title texts, name label, avatar and camera images and next button.
 * Clicks on next, title back, title right and the avatar area all go to the activity's single
 * onClick. Each clickable view is kept in a field so that unbind can detach its listener. unbind
 * clears the activity's fields and these listeners, and it throws if it is called a second time.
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

public class PerfectThreeActivity_ViewBinding implements Unbinder {
  private PerfectThreeActivity target;

  private View viewBtnNext;

  private View viewTitleBack;

  private View viewTitleRight;

  /**
   * The avatar area is only clickable; the activity has no field for it, so this is the binding's
   * only reference to that view.
   */
  private View viewAvatar;

  @UiThread
  public PerfectThreeActivity_ViewBinding(PerfectThreeActivity target) {
    // Uses the window's decor view as the root, so each required id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectThreeActivity_ViewBinding(final PerfectThreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // Looked up once as a View because it serves both as the btnNext field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener lets only one click through until the main thread re-enables clicks,
    // so a double tap opens the landing screen once.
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
    // The avatar area is required like the others; if the layout lacks rl_avatar, the lookup
    // throws during binding.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    viewAvatar = view;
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
    PerfectThreeActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of touching listener fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivCamera = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    // Removing the listener releases the anonymous listener, which holds the activity through the
    // captured target.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
