/*
 * Wires one message row to its holder. The constructor finds five required text views by id and
 * stores them in the holder's fields. It then puts a debounced click listener and a long-click
 * listener on the row layout, and both forward to the holder's handlers. unbind undoes all of
 * this, and it works only once: a second call finds the target already null and throws.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MessageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ItemHolder target;

  private View clickView;

  @UiThread
  public MessageAdapter$ItemHolder_ViewBinding(final MessageAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIsDelete = Utils.findRequiredViewAsType(source, R.id.tv_is_delete, "field 'tvIsDelete'", TextView.class);
    // One lookup serves both handlers, so the description names both methods and a missing row
    // layout reports which bindings failed.
    View view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClick' and method 'onItemLong'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The holder's result is passed straight back, so a false return leaves the press
        // unconsumed and the normal click can still follow.
        return target.onItemLong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvIsDelete = null;

    // Both listeners are removed before the reference is dropped, so the view no longer calls into
    // a holder whose fields are now null.
    clickView.setOnClickListener(null);
    clickView.setOnLongClickListener(null);
    clickView = null;
  }
}
