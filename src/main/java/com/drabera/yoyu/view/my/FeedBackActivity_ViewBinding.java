/*
 * Binds FeedBackActivity's views by resource id and wires debounced click listeners on the send
 * layout and the back layout to onViewClick. unbind reverses this by nulling the fields and
 * removing the listeners. Every lookup is required, so each id must exist in the layout.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewRlSend;

  private View viewRlTitleBack;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    // The send layout is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'mRlSendLayout' and method 'onViewClick'");
    target.mRlSendLayout = Utils.castView(view, R.id.rl_send, "field 'mRlSendLayout'", RelativeLayout.class);
    viewRlSend = view;
    // The debouncing listener ignores rapid repeated clicks before onViewClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtFeed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'mEtFeed'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mCount'", TextView.class);
    // The back layout has only a click handler, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSend = null;
    target.mRlSendLayout = null;
    target.mEtFeed = null;
    target.mCount = null;

    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
  }
}
