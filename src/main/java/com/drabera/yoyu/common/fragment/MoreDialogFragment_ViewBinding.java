/*
 * Connects the four option views of the more dialog to MoreDialogFragment.onClick, and disconnects
 * them on unbind. The constructor looks up each view in the inflated source and keeps a reference
 * to it. It then installs a debouncing listener that passes the clicked view on, so the fragment
 * can tell the views apart by id. Unbind clears target first, then removes every listener and
 * drops the references.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MoreDialogFragment_ViewBinding implements Unbinder {
  private MoreDialogFragment target;

  private View rlEditView;

  private View rlDeleteView;

  private View cancelView;

  private View viewLayoutView;

  @UiThread
  public MoreDialogFragment_ViewBinding(final MoreDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view tree, so the dialog
    // layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onClick'");
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_layout, "method 'onClick'");
    viewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared first, a second unbind call throws instead of reaching the views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlEditView.setOnClickListener(null);
    rlEditView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    viewLayoutView.setOnClickListener(null);
    viewLayoutView = null;
  }
}
