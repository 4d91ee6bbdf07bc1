/*
 * Connects the comment editing screen's views to fields on CommentsActivity. The constructor looks
 * up each required view by id under the given root and casts it to the field's type. Four of those
 * views (the title back area, the right-hand text, the face icon and the background view) also get
 * a click listener that forwards to activity.onClick. unbind undoes this by nulling every field
 * and detaching those four listeners. It can succeed only once per binding, because it clears the
 * activity reference and a second call throws.
 */
package com.drabera.yoyu.view.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CommentsActivity activity;

  /**
   * The four clickable views are held here as well as on the activity, so unbind can still detach
   * their listeners after the activity fields have been nulled.
   */
  private View rlTitleBackView;
  private View tvRightView;
  private View ivFaceView;
  private View viewBackgroundView;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity activity, View view) {
    this.activity = activity;

    View view1;
    // The description string only feeds the exception message raised when the id is missing or the
    // view has the wrong type.
    view1 = Utils.findRequiredView(view, R.id.rl_title_back, "field 'rlTitleBack' and method 'onClick'");
    activity.rlTitleBack = Utils.castView(view1, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
    rlTitleBackView = view1;
    // The debouncing listener drops further clicks until the main loop has run after the first
    // one, so a fast double tap reaches onClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    activity.tvRight = Utils.castView(view1, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_face, "field 'ivFace' and method 'onClick'");
    activity.ivFace = Utils.castView(view1, R.id.iv_face, "field 'ivFace'", ImageView.class);
    ivFaceView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Views with no click handling use the combined find-and-cast call and are not kept in a field
    // here.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.editTitle = Utils.findRequiredViewAsType(view, R.id.edit_title, "field 'editTitle'", EditText.class);
    activity.tvTitleCount = Utils.findRequiredViewAsType(view, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    activity.editContent = Utils.findRequiredViewAsType(view, R.id.edit_content, "field 'editContent'", EditText.class);
    activity.tvContentCount = Utils.findRequiredViewAsType(view, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    activity.recyclerViewPhoto = Utils.findRequiredViewAsType(view, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", WrapContentViewPager.class);
    activity.smartTabLayout = Utils.findRequiredViewAsType(view, R.id.smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
    activity.cardEmoji = Utils.findRequiredViewAsType(view, R.id.card_emoji, "field 'cardEmoji'", CardView.class);
    view1 = Utils.findRequiredView(view, R.id.view_background, "field 'viewBackground' and method 'onClick'");
    // The background is stored as a plain View with no cast, since only its click is needed.
    activity.viewBackground = view1;
    viewBackgroundView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.ivRectangle = Utils.findRequiredViewAsType(view, R.id.iv_rectangle, "field 'ivRectangle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity activity = this.activity;
    // A binding that has already been cleared cannot be unbound again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a second unbind call fails at the
    // check above.
    this.activity = null;

    activity.rlTitleBack = null;
    activity.tvRight = null;
    activity.ivFace = null;
    activity.toolbar = null;
    activity.editTitle = null;
    activity.tvTitleCount = null;
    activity.editContent = null;
    activity.tvContentCount = null;
    activity.recyclerViewPhoto = null;
    activity.viewPager = null;
    activity.smartTabLayout = null;
    activity.cardEmoji = null;
    activity.viewBackground = null;
    activity.ivRectangle = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity, so the
    // views no longer point back to it.
    rlTitleBackView.setOnClickListener(null);
    rlTitleBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    viewBackgroundView.setOnClickListener(null);
    viewBackgroundView = null;
  }
}
