/*
 * Binds the views of the other-user profile screen and routes nine clickable views to one
 * onViewClick handler. The constructor writes each found view into the target's fields and keeps
 * the clickable ones in its own fields. unbind() reverses that: it nulls the target's fields, then
 * clears each stored listener. The constructor must run on the UI thread after the layout is set,
 * and unbind() may run once per binding.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

/**
 * Binds the views of OtherUserActivity and wires every click to onViewClick, each through
 * DebouncingOnClickListener. Each clickable view is also kept in its own field, so unbind() can detach
 * its listener after the target's fields are nulled.
 */
public class OtherUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a null here marks a binding that was
   * already cleared.
   */
  private OtherUserActivity target;

  /**
   * One field per clickable view, kept only so unbind() can remove the listener installed by the
   * constructor.
   */
  private View viewIvHeader;
  private View viewTvAttention;
  private View viewRlTitleBackError;
  private View viewFloatBtn;
  private View viewEditLayout;
  private View viewRlTitleBack;
  private View viewTvReload;
  private View viewLlFollow;
  private View viewLlFans;

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserActivity_ViewBinding(final OtherUserActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the layout has no such id, so code using
    // mAppBarLayout and the other optional fields has to allow null.
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // A required lookup throws when the id is missing, and the cast throws when the view is not an
    // ImageView. The found view is also kept in the local so its listener can be attached and
    // stored.
    target.ivHeader = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClick'"), R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewIvHeader = view;
    // The debouncing listener ignores repeat clicks in quick succession. Every click handler here
    // forwards the clicked view, so onViewClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivSex = Utils.findOptionalViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findOptionalViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findOptionalViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvBeLiked = Utils.findOptionalViewAsType(source, R.id.tv_be_liked, "field 'tvBeLiked'", TextView.class);
    target.tvBeKeep = Utils.findOptionalViewAsType(source, R.id.tv_be_keep, "field 'tvBeKeep'", TextView.class);
    target.tvAttention = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClick'"), R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Required but not cast: the field takes any View type, so only a missing id fails here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlTop = Utils.findOptionalViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.frameLayout = Utils.findOptionalViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
    // The field name differs from the id: mTvBack holds the rl_title_back_error layout, typed as
    // RelativeLayout.
    target.mTvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_title_back_error, "field 'mTvBack' and method 'onViewClick'"), R.id.rl_title_back_error, "field 'mTvBack'", RelativeLayout.class);
    viewRlTitleBackError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mFloatBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatBtn' and method 'onViewClick'"), R.id.float_btn, "field 'mFloatBtn'", TextView.class);
    viewFloatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mEditLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.edit_layout, "field 'mEditLayout' and method 'onViewClick'"), R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    viewEditLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views only take clicks and are never stored on the target. The local field is the only
    // reference that lets unbind() clear their listener.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClick'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClick'");
    viewLlFans = view;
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
    // Reading into a local and nulling the field first means a second unbind() call hits the null
    // check and throws instead of touching views again.
    OtherUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even while the activity object is
    // still referenced.
    target.mAppBarLayout = null;
    target.ivHeader = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvBeLiked = null;
    target.tvBeKeep = null;
    target.tvAttention = null;
    target.line = null;
    target.mEmptyLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.rlTop = null;
    target.frameLayout = null;
    target.mTvBack = null;
    target.mFloatBtn = null;
    target.mEditLayout = null;

    // Listeners are cleared after the fields are nulled. This works only through these stored
    // references, because the last four views were never stored on the target.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewRlTitleBackError.setOnClickListener(null);
    viewRlTitleBackError = null;
    viewFloatBtn.setOnClickListener(null);
    viewFloatBtn = null;
    viewEditLayout.setOnClickListener(null);
    viewEditLayout = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
  }
}
