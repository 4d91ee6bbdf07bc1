/*
 * Binds the placeholder holder's row root to its constrainItem field and clears it again on
 * unbind; no listeners are attached, so unbind only nulls the field and throws
 * IllegalStateException on a second call.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class CollectAdapter$NullHolder_ViewBinding implements Unbinder {
  private CollectAdapter.NullHolder target;

  @UiThread

  public CollectAdapter$NullHolder_ViewBinding(CollectAdapter.NullHolder target, View source) {
    this.target = target;
    // Required lookup: throws if constrain_item is missing or is not a LinearLayout.
    target.constrainItem = Utils.findRequiredViewAsType(source, R.id.constrain_item, "field 'constrainItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.NullHolder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    holder.constrainItem = null;
  }
}
