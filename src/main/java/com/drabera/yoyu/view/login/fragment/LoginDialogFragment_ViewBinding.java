/*
 * Binds the dialog's layout to the fragment. The constructor finds each required view in the
 * inflated source, stores it in the matching LoginDialogFragment field, and gives nine ids a
 * debouncing click listener that forwards to onViewClicked. Seven of these nine views are also
 * fields, and iv_close_login and tv_back_default are only click sources. Each clickable view is
 * kept in a private field so unbind can later remove its listener, and unbind nulls both the
 * fragment's view fields and these references.
 */
package com.drabera.yoyu.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginDialogFragment target;

  /**
   * This field and the eight like it hold the views that carry listeners, one per click id, only
   * so unbind can clear them.
   */
  private View viewIvClose;

  private View viewTvGetMessage;

  private View viewLlWechat;

  private View viewLlQq;

  private View viewLlWeibo;

  private View viewTvTimeLogin;

  private View viewTvLogin;

  private View viewIvCloseLogin;

  private View viewTvBackDefault;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id or wrong view type fails here
   * with the quoted field or method description in the message, not later as a null field.
   */
  @UiThread
  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLogin = Utils.findRequiredViewAsType(source, R.id.tv_title_login, "field 'tvTitleLogin'", TextView.class);
    // A clickable field takes two steps, findRequiredView and then castView, so the same View
    // object is both stored in the fragment and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick. Each click binding
    // forwards to the single onViewClicked, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", ClearEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onViewClicked'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    viewTvGetMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "", LinearLayout.class);
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    viewLlWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPhoneNumberLogin = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_login, "field 'editPhoneNumberLogin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_login, "field 'tvTimeLogin' and method 'onViewClicked'");
    target.tvTimeLogin = Utils.castView(view, R.id.tv_time_login, "field 'tvTimeLogin'", TextView.class);
    viewTvTimeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInputLogin = Utils.findRequiredViewAsType(source, R.id.ll_input_login, "field 'llInputLogin'", LinearLayout.class);
    target.tvTipLogin = Utils.findRequiredViewAsType(source, R.id.tv_tip_login, "field 'tvTipLogin'", TextView.class);
    target.tvTipLoginMessage = Utils.findRequiredViewAsType(source, R.id.tv_tip_login_message, "field 'tvTipLoginMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ConstraintLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", ConstraintLayout.class);
    // iv_close_login and tv_back_default get no fragment field, only the click binding;
    // onViewClicked handles them by id.
    view = Utils.findRequiredView(source, R.id.iv_close_login, "method 'onViewClicked'");
    viewIvCloseLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_default, "method 'onViewClicked'");
    viewTvBackDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialogFragment target = this.target;
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding already counts as cleared while the
    // steps below run.
    this.target = null;

    // From here on, the fragment's view fields are null, so its methods that touch views must not
    // run until it is bound again.
    target.tvTitle = null;
    target.tvTitleLogin = null;
    target.ivClose = null;
    target.editPhoneNumber = null;
    target.llInput = null;
    target.tvGetMessage = null;
    target.llWechat = null;
    target.llQq = null;
    target.llWeibo = null;
    target.editPhoneNumberLogin = null;
    target.tvTimeLogin = null;
    target.llInputLogin = null;
    target.tvTipLogin = null;
    target.tvTipLoginMessage = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.llThird = null;
    target.message = null;
    target.login = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvGetMessage.setOnClickListener(null);
    viewTvGetMessage = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlWeibo.setOnClickListener(null);
    viewLlWeibo = null;
    viewTvTimeLogin.setOnClickListener(null);
    viewTvTimeLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvCloseLogin.setOnClickListener(null);
    viewIvCloseLogin = null;
    viewTvBackDefault.setOnClickListener(null);
    viewTvBackDefault = null;
  }
}
