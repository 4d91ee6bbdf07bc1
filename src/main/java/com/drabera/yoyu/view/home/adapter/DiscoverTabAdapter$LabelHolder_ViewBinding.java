/*
 * Connects a LabelHolder to the title, the tag group and two refresh controls of a label card, and
 * releases them in unbind. tv_update and iv_update both forward to the same no-argument
 * onViewClicked, so the holder cannot tell which one was tapped. Their views are kept only so
 * their listeners can be removed.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.TagGroup;

public class DiscoverTabAdapter$LabelHolder_ViewBinding implements Unbinder {
  private DiscoverTabAdapter.LabelHolder target;

  private View tvUpdateView;

  private View ivUpdateView;

  @UiThread
  public DiscoverTabAdapter$LabelHolder_ViewBinding(final DiscoverTabAdapter.LabelHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    // Neither refresh control has a holder field, but the lookup is still required and throws if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onViewClicked'");
    ivUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTabAdapter.LabelHolder target = this.target;
    // Only one unbind is allowed; the second sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagGroup = null;

    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;
  }
}
