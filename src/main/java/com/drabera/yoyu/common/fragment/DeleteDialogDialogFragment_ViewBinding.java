/*
 * Binds DeleteDialogDialogFragment to its layout. The two option rows and the title are looked up
 * as typed fields. The two option texts and the cancel text are bound both as fields and as click
 * targets, and the background is bound for clicks only. Each click target gets a debouncing
 * listener that calls the fragment's onClick, which tells them apart by view id. unbind nulls the
 * six fields, removes the four listeners and drops the held views. It throws if the bindings were
 * already cleared.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DeleteDialogDialogFragment_ViewBinding implements Unbinder {
  private DeleteDialogDialogFragment target;

  private View tvOneView;

  private View tvTwoView;

  private View cancelView;

  private View backgroundView;

  @UiThread
  public DeleteDialogDialogFragment_ViewBinding(final DeleteDialogDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup fails fast if the id is missing or the view is not of the given type, and the
    // quoted field name appears in the failure message.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick, and so onSelect, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rl_background has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_background, "method 'onClick'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialogDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check and throw.
    this.target = null;

    target.rlOne = null;
    target.rlTwo = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.cancel = null;

    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
