/*
 * Connects a DialySpecialsAdapter footer holder to its row. The constructor looks up ll_item,
 * which must exist or the lookup throws, and sends its debounced clicks to the holder's onClick.
 * unbind removes the listener and clears both references, and it throws IllegalStateException if
 * the binding was already cleared.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DialySpecialsAdapter$FooterHolder_ViewBinding implements Unbinder {
  private DialySpecialsAdapter.FooterHolder target;

  private View clickView;

  @UiThread
  public DialySpecialsAdapter$FooterHolder_ViewBinding(final DialySpecialsAdapter.FooterHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
