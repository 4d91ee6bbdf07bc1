/*
 * Binds the publisher header holder to its layout, looking up six child views by id and storing
 * them in the holder's fields. The publisher area and the follow button send clicks to the
 * holder's onViewClick through debounced listeners. Those two views are also kept here so unbind
 * can detach their listeners after it clears the holder's fields. Unbind works only once and
 * throws on a repeat call.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ArticleDetailAdapter.HeaderHolder target;

  /**
   * Kept so unbind can remove the click listener even after the holder's own field has been
   * nulled.
   */
  private View pubLayoutView;

  private View pubFocusView;

  @UiThread
  public ArticleDetailAdapter$HeaderHolder_ViewBinding(final ArticleDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first so one instance serves as the cast field value, the kept
    // reference and the click source.
    view = Utils.findRequiredView(source, R.id.pub_layout, "field 'mPubLayout' and method 'onViewClick'");
    target.mPubLayout = Utils.castView(view, R.id.pub_layout, "field 'mPubLayout'", RelativeLayout.class);
    pubLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mPubHead = Utils.findRequiredViewAsType(source, R.id.pub_head, "field 'mPubHead'", ImageView.class);
    target.mPubName = Utils.findRequiredViewAsType(source, R.id.pub_name, "field 'mPubName'", TextView.class);
    target.mPubTime = Utils.findRequiredViewAsType(source, R.id.pub_time, "field 'mPubTime'", TextView.class);
    target.mPubLikeCount = Utils.findRequiredViewAsType(source, R.id.pub_like, "field 'mPubLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pub_focus, "field 'mPubFocus' and method 'onViewClick'");
    target.mPubFocus = Utils.castView(view, R.id.pub_focus, "field 'mPubFocus'", TextView.class);
    pubFocusView = view;
    // Debounced so a quick double tap on the follow button reaches onViewClick once.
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
    ArticleDetailAdapter.HeaderHolder target = this.target;
    // The target is cleared before anything else, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPubLayout = null;
    target.mPubHead = null;
    target.mPubName = null;
    target.mPubTime = null;
    target.mPubLikeCount = null;
    target.mPubFocus = null;

    // Listeners are removed last, using the references kept here, because the holder fields are
    // already null.
    pubLayoutView.setOnClickListener(null);
    pubLayoutView = null;
    pubFocusView.setOnClickListener(null);
    pubFocusView = null;
  }
}
