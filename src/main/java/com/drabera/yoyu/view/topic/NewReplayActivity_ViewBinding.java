/*
 * Butter Knife binding for NewReplayActivity: it finds each annotated view in the activity layout,
 * assigns it to the activity's field, and wires three of them to onViewClick. The constructor does
 * all the binding at once on the UI thread. unbind reverses it exactly once, after which the
 * activity's view fields are null. The send text and send layout are bound here without listeners;
 * the send click is set at run time by updateSendButton.
 */
package com.drabera.yoyu.view.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.WrapContentViewPager;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;

public class NewReplayActivity_ViewBinding implements Unbinder {
  private NewReplayActivity target;

  /**
   * The three views given click listeners are kept so unbind can remove those listeners.
   */
  private View backLayoutView;

  private View faceView;

  private View backgroundView;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content can
   * be found.
   */
  @UiThread
  public NewReplayActivity_ViewBinding(NewReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReplayActivity_ViewBinding(final NewReplayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "field 'mBackLayout' and method 'onViewClick'");
    target.mBackLayout = Utils.castView(view, R.id.rl_title_back, "field 'mBackLayout'", RelativeLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mSendLayout'", RelativeLayout.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendTv'", TextView.class);
    target.mReplayTitle = Utils.findRequiredViewAsType(source, R.id.replay_title, "field 'mReplayTitle'", TextView.class);
    target.mReplayName = Utils.findRequiredViewAsType(source, R.id.replay_name, "field 'mReplayName'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mContentCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClick'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.cardEmoji = Utils.findRequiredViewAsType(source, R.id.card_emoji, "field 'cardEmoji'", CardView.class);
    view = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onViewClick'");
    // The backdrop is a plain View, so it is assigned without a cast.
    target.viewBackground = view;
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivRectangle = Utils.findRequiredViewAsType(source, R.id.iv_rectangle, "field 'ivRectangle'", ImageView.class);
  }

  /**
   * A second call throws because target is already null. The stored view references are dropped
   * too, so this object keeps no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mSendLayout = null;
    target.mSendTv = null;
    target.mReplayTitle = null;
    target.mReplayName = null;
    target.mEdit = null;
    target.mContentCount = null;
    target.mTvTitle = null;
    target.ivFace = null;
    target.viewPager = null;
    target.smartTabLayout = null;
    target.cardEmoji = null;
    target.viewBackground = null;
    target.ivRectangle = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
