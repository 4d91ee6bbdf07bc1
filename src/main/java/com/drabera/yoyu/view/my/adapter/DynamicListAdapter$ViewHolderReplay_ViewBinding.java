/*
 * Attaches the row views of a DynamicListAdapter.ViewHolderReplay. Optional lookups fill the text,
 * layout and topic-image fields. head_url and view_layout are looked up as required views and
 * given debouncing listeners that call onViewClick. unbind nulls the holder's fields, then removes
 * both listeners, which the constructor stored in headView and viewLayoutView for that purpose.
 */
package com.drabera.yoyu.view.my.adapter;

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

public class DynamicListAdapter$ViewHolderReplay_ViewBinding implements Unbinder {
  private DynamicListAdapter.ViewHolderReplay target;

  private View headView;

  private View viewLayoutView;

  @UiThread
  public DynamicListAdapter$ViewHolderReplay_ViewBinding(final DynamicListAdapter.ViewHolderReplay target,
      View source) {
    this.target = target;

    // A single local is reused for each clickable view, so each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.mItemLayout = Utils.findOptionalViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_url, "field 'ivImg' and method 'onViewClick'");
    target.ivImg = Utils.castView(view, R.id.head_url, "field 'ivImg'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findOptionalViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.mTopicLayout = Utils.findOptionalViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", RelativeLayout.class);
    target.topicImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'topicImg'", ImageView.class);
    target.mTopicTitle = Utils.findOptionalViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    // mViewLayout is declared as a plain View, so no castView step is needed before storing it.
    view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
    target.mViewLayout = view;
    viewLayoutView = view;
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
    DynamicListAdapter.ViewHolderReplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.mTopicLayout = null;
    target.topicImg = null;
    target.mTopicTitle = null;
    target.mViewLayout = null;

    // The stored views let the listeners, which capture the holder, be removed even though the
    // holder's fields are already null.
    headView.setOnClickListener(null);
    headView = null;
    viewLayoutView.setOnClickListener(null);
    viewLayoutView = null;
  }
}
