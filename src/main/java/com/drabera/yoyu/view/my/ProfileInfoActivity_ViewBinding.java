/*
 * Binds ProfileInfoActivity's views and click handling to a layout. The constructor looks up each
 * required view by id and assigns it to the activity's field. For clickable views it installs a
 * debouncing listener that forwards to onViewClick, and it keeps a reference to each so unbind can
 * detach the listener. Binding must happen after the layout is set, because every lookup is
 * required and fails when an id is missing. unbind may then be called once, after which the
 * activity's view fields are null.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ProfileInfoActivity target;

  /**
   * Each view that receives a click listener is kept in a field like this one only so that unbind
   * can remove the listener.
   */
  private View viewIvHeader;

  private View viewIvWrite;

  private View viewRlMen;

  private View viewRlWomen;

  private View viewRlNot;

  private View viewTvBirthday;

  private View viewTvAddress;

  private View viewTvPhone;

  private View viewRlSend;

  private View viewRlTitleBack;

  private View viewLayout;

  private View viewHeaderLayout;

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent; castView then
    // checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", RoundedImageView.class);
    viewIvHeader = view;
    // The debouncing listener drops rapid repeat taps, and every handler forwards to the one
    // onViewClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The nickname field is bound as a field only and gets no click listener here; the same holds
    // for the three gender icons below.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_write, "field 'mIvWrite' and method 'onViewClick'");
    target.mIvWrite = Utils.castView(view, R.id.iv_write, "field 'mIvWrite'", ImageView.class);
    viewIvWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_men, "field 'mLayoutMen' and method 'onViewClick'");
    target.mLayoutMen = Utils.castView(view, R.id.rl_men, "field 'mLayoutMen'", LinearLayout.class);
    viewRlMen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_women, "field 'mLayoutWomen' and method 'onViewClick'");
    target.mLayoutWomen = Utils.castView(view, R.id.rl_women, "field 'mLayoutWomen'", LinearLayout.class);
    viewRlWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not, "field 'mLayoutNot' and method 'onViewClick'");
    target.mLayoutNot = Utils.castView(view, R.id.rl_not, "field 'mLayoutNot'", LinearLayout.class);
    viewRlNot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These icons are assigned to fields without listeners; the activity reacts to taps on the rl_
    // rows and only changes the icons' backgrounds.
    target.mIvMen = Utils.findRequiredViewAsType(source, R.id.iv_men, "field 'mIvMen'", ImageView.class);
    target.mIvWomen = Utils.findRequiredViewAsType(source, R.id.iv_women, "field 'mIvWomen'", ImageView.class);
    target.mIvNot = Utils.findRequiredViewAsType(source, R.id.iv_not, "field 'mIvNot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onViewClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'mSendLayout' and method 'onViewClick'");
    target.mSendLayout = Utils.castView(view, R.id.rl_send, "field 'mSendLayout'", RelativeLayout.class);
    viewRlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
    // These three ids have no activity field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewRlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClick'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout, "method 'onViewClick'");
    viewHeaderLayout = view;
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
    ProfileInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above catches any later call.
    this.target = null;

    // Nulls the activity's view fields so the activity drops its references to the views; code
    // that reads them after this gets null.
    target.mIvHeader = null;
    target.mTvNickName = null;
    target.mIvWrite = null;
    target.mLayoutMen = null;
    target.mLayoutWomen = null;
    target.mLayoutNot = null;
    target.mIvMen = null;
    target.mIvWomen = null;
    target.mIvNot = null;
    target.mTvBirthday = null;
    target.mTvAddress = null;
    target.tvPhone = null;
    target.mSendLayout = null;
    target.mParentLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewIvWrite.setOnClickListener(null);
    viewIvWrite = null;
    viewRlMen.setOnClickListener(null);
    viewRlMen = null;
    viewRlWomen.setOnClickListener(null);
    viewRlWomen = null;
    viewRlNot.setOnClickListener(null);
    viewRlNot = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewHeaderLayout.setOnClickListener(null);
    viewHeaderLayout = null;
  }
}
