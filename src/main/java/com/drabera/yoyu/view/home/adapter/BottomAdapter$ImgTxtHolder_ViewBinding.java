/*
 * Binds an ImgTxtHolder's icon, name and red-point views out of its item view and sends clicks on
 * the item container to the holder's onViewClicked(View). The constructor fills the holder's
 * fields and registers the listener. unbind then undoes both in one pass. unbind may run only once
 * per binding.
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

public class BottomAdapter$ImgTxtHolder_ViewBinding implements Unbinder {
  private BottomAdapter.ImgTxtHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same container view it was attached
   * to.
   */
  private View consItem;

  @UiThread
  public BottomAdapter$ImgTxtHolder_ViewBinding(final BottomAdapter.ImgTxtHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the item layout or is not of the requested type, with the
    // quoted text naming the field in the error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_item, "method 'onViewClicked'");
    consItem = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAdapter.ImgTxtHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields on an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPoint = null;

    consItem.setOnClickListener(null);
    consItem = null;
  }
}
