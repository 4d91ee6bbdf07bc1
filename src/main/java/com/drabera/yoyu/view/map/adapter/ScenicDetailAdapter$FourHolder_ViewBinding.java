/*
 * Looks up each view of a type-four scenic detail row by id, casts it to the declared widget type
 * and stores it in the matching ScenicDetailAdapter.FourHolder field. It also routes clicks on the
 * web text view to the holder's onViewClick(View). The constructor must run on the UI thread
 * before the holder's fields are read. unbind() undoes all of this once, nulling every field and
 * removing the click listener; a second call throws IllegalStateException.
 */
package com.drabera.yoyu.view.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ScenicDetailAdapter$FourHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value marks the binding as already
   * cleared.
   */
  private ScenicDetailAdapter.FourHolder target;

  /**
   * Keeps the web view after its field is cleared, so unbind() can still remove its click
   * listener.
   */
  private View viewWeb;

  @UiThread
  public ScenicDetailAdapter$FourHolder_ViewBinding(final ScenicDetailAdapter.FourHolder target,
      View source) {
    this.target = target;

    View view;
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mWebLayout'", LinearLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mTraficLayout = Utils.findRequiredViewAsType(source, R.id.trafic_layout, "field 'mTraficLayout'", LinearLayout.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mMobileLayout'", LinearLayout.class);
    // The lookup and the cast are separate steps because the same view also takes the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.web, "field 'mWeb' and method 'onViewClick'");
    target.mWeb = Utils.castView(view, R.id.web, "field 'mWeb'", TextView.class);
    viewWeb = view;
    // The ButterKnife debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTrafic = Utils.findRequiredViewAsType(source, R.id.trafic, "field 'mTrafic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailAdapter.FourHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind() call fails the null check
    // above.
    this.target = null;

    target.mWebLayout = null;
    target.mPhoneLayout = null;
    target.mAddressLayout = null;
    target.mTraficLayout = null;
    target.mMobileLayout = null;
    target.mWeb = null;
    target.mAddress = null;
    target.mTrafic = null;

    viewWeb.setOnClickListener(null);
    viewWeb = null;
  }
}
