/*
 * Wires a HotSubscribeAdapter.ItemHolder to its row layout. The constructor finds nine child views
 * in source and stores them in the holder's fields. It also routes clicks on the subscribe icon
 * and on the whole item layout to the holder's onClick. unbind undoes all of this and may run only
 * once per binding.
 */
package com.drabera.yoyu.view.subscribe.adapter;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class HotSubscribeAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private HotSubscribeAdapter.ItemHolder target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View viewIvSubscribe;

  private View viewItemLayout;

  /**
   * Each required lookup fails, naming the field, when source lacks the id or holds a different
   * view type there.
   */
  @UiThread
  public HotSubscribeAdapter$ItemHolder_ViewBinding(final HotSubscribeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIconName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
    target.tvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'", TextView.class);
    // Fetched once as a View so that the same instance is cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onClick'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    viewIvSubscribe = view;
    // The debouncing listener collapses rapid repeated taps before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    viewItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSubscribeAdapter.ItemHolder target = this.target;
    // A second call throws here instead of doing nothing; callers that override unbind must call
    // super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIconName = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.tvArticleCount = null;
    target.tvSubscribeCount = null;
    target.ivSubscribe = null;
    target.itemLayout = null;
    target.ivHeader = null;

    viewIvSubscribe.setOnClickListener(null);
    viewIvSubscribe = null;
    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
