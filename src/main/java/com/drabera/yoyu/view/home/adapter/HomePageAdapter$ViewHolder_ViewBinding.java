/*
 * Wires a content row by finding ten required child views and assigning them to the holder's
 * fields. Five of them also get a debouncing click listener that forwards to the holder's
 * onViewClick, where the view id decides the action. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after the holder's fields are cleared. Construction
 * must come before unbind, and unbind may run only once.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class HomePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is what makes a second unbind throw.
   */
  private HomePageAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove this listener; the four view fields below serve the same purpose for
   * their views.
   */
  private View imgView;

  private View praiseCountView;

  private View praiseImgView;

  private View pubLayoutView;

  private View viewLayoutView;

  @UiThread
  public HomePageAdapter$ViewHolder_ViewBinding(final HomePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // found view is a ScaleImageView.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClick'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ScaleImageView.class);
    imgView = view;
    // All five listeners call the same method with the clicked view, so onViewClick must branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mPubHead = Utils.findRequiredViewAsType(source, R.id.pub_head, "field 'mPubHead'", ImageView.class);
    target.mPubName = Utils.findRequiredViewAsType(source, R.id.pub_name, "field 'mPubName'", TextView.class);
    // The like-count text shares one handler with the like icon below, so tapping either one
    // toggles the same state.
    view = Utils.findRequiredView(source, R.id.praise_count, "field 'mPraiseCount' and method 'onViewClick'");
    target.mPraiseCount = Utils.castView(view, R.id.praise_count, "field 'mPraiseCount'", TextView.class);
    praiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_praise, "field 'mPraiseImg' and method 'onViewClick'");
    target.mPraiseImg = Utils.castView(view, R.id.img_praise, "field 'mPraiseImg'", ImageView.class);
    praiseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pub_layout, "field 'mPubLayout' and method 'onViewClick'");
    target.mPubLayout = Utils.castView(view, R.id.pub_layout, "field 'mPubLayout'", RelativeLayout.class);
    pubLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    // There is no cast here because the holder declares this field as a plain View.
    target.mViewLayout = view;
    viewLayoutView = view;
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
    HomePageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mImg = null;
    target.mTitle = null;
    target.mContent = null;
    target.mPubHead = null;
    target.mPubName = null;
    target.mPraiseCount = null;
    target.mPraiseImg = null;
    target.mPubLayout = null;
    target.mViewLayout = null;

    // Listeners are removed through the kept views rather than the target's fields, which were
    // just nulled.
    imgView.setOnClickListener(null);
    imgView = null;
    praiseCountView.setOnClickListener(null);
    praiseCountView = null;
    praiseImgView.setOnClickListener(null);
    praiseImgView = null;
    pubLayoutView.setOnClickListener(null);
    pubLayoutView = null;
    viewLayoutView.setOnClickListener(null);
    viewLayoutView = null;
  }
}
