/*
 * Binds ItemHolder's icon and source text fields and puts two listeners on the cons_item view: a
 * debounced click that calls onViewClicked() and a long click that calls onItomLong(v). The long
 * click returns the holder's result, which decides whether the press is consumed. unbind clears
 * the fields and both listeners and throws if called twice.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class AttentionAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.ItemHolder target;

  private View consItemView;

  @UiThread
  public AttentionAdapter$ItemHolder_ViewBinding(final AttentionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // One view carries both listeners, so a single field is enough to detach them in unbind.
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked' and method 'onItomLong'");
    consItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The long click is not debounced, and its boolean result is passed straight back to Android.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onItomLong(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSource = null;

    consItemView.setOnClickListener(null);
    // Both listeners must be removed, or the view still holds the holder through them.
    consItemView.setOnLongClickListener(null);
    consItemView = null;
  }
}
