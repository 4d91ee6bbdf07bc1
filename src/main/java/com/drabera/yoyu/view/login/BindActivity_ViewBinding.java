/*
 * Connects BindActivity's fields and click handling to its layout, and undoes this in unbind. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each view, stores the three clickable ones and gives each a debouncing listener that
 * forwards to onClick(View). unbind throws when called a second time; otherwise it nulls the
 * activity's fields and removes the listeners.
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
import com.drabera.yoyu.common.view.ClearEditText;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind clears it; a null value means bindings are already cleared.
   */
  private BindActivity target;

  private View viewSendCode;

  private View viewGotoYoyu;

  private View viewTitleBack;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent, while the three clickable views
    // use required lookups that throw instead.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivGender = Utils.findOptionalViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editPhoneNumber = Utils.findOptionalViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", ClearEditText.class);
    target.editPhoneNumberCode = Utils.findOptionalViewAsType(source, R.id.edit_phone_number_code, "field 'editPhoneNumberCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // Rapid repeated taps are collapsed by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_yoyu, "field 'btnGotoYoyu' and method 'onClick'");
    target.btnGotoYoyu = Utils.castView(view, R.id.btn_goto_yoyu, "field 'btnGotoYoyu'", Button.class);
    viewGotoYoyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow has no field, and its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewTitleBack = view;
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
    BindActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivGender = null;
    target.tvName = null;
    target.editPhoneNumber = null;
    target.editPhoneNumberCode = null;
    target.tvSendCode = null;
    target.btnGotoYoyu = null;

    // Detaching the listeners stops the views from holding the activity through them.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewGotoYoyu.setOnClickListener(null);
    viewGotoYoyu = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
