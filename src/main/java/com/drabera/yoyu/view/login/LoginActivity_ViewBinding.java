/*
 * Connects LoginActivity to its views. The constructor looks up each required view by id, stores
 * it in the activity's field, and gives each clickable view a DebouncingOnClickListener that
 * forwards to LoginActivity.onClick. Clickable views are also held in private fields, so unbind
 * can remove their listeners. unbind clears the activity's view fields and every listener set
 * here; a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View viewTvSendCode;

  private View viewBtnGotoYoyu;

  private View viewIvIcon;

  private View viewRlTitleBack;

  private View viewTvAgreement;

  private View viewTvText;

  /**
   * Binds against the activity window's decor view, so the required lookups fail unless the layout
   * is already set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", ClearEditText.class);
    target.editPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_code, "field 'editPhoneNumberCode'", ClearEditText.class);
    // Looks the view up once and then casts it, so the same view serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_yoyu, "field 'btnGotoYoyu' and method 'onClick'");
    target.btnGotoYoyu = Utils.castView(view, R.id.btn_goto_yoyu, "field 'btnGotoYoyu'", Button.class);
    viewBtnGotoYoyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_title_back, tv_agreement and tv_text have no field in the activity; only their listener
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    viewTvText = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds the views.
    target.tvTitle = null;
    target.editPhoneNumber = null;
    target.editPhoneNumberCode = null;
    target.tvSendCode = null;
    target.btnGotoYoyu = null;
    target.ivIcon = null;

    // Removes each listener before dropping the view, so the views stop calling back into the
    // activity.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewBtnGotoYoyu.setOnClickListener(null);
    viewBtnGotoYoyu = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvText.setOnClickListener(null);
    viewTvText = null;
  }
}
