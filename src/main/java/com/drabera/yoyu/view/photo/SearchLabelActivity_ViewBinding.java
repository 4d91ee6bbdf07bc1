/*
 * Binds SearchLabelActivity's view fields to their layout ids and routes clicks on the default row
 * and the back button to onViewClick; unbind reverses all of it.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.SearchEditText;

public class SearchLabelActivity_ViewBinding implements Unbinder {
  private SearchLabelActivity target;

  private View viewDefaultLayout;

  private View viewTitleBack;

  /**
   * Binds against the activity's decor view, so the layout must already be set on the window.
   */
  @UiThread
  public SearchLabelActivity_ViewBinding(SearchLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout that drops
   * one of these ids fails here at bind time. The default-row view is stored both on the target
   * and in viewDefaultLayout, so unbind can detach its listener.
   */
  @UiThread
  public SearchLabelActivity_ViewBinding(final SearchLabelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", SearchEditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.default_layout, "field 'mDefaultLayout' and method 'onViewClick'");
    target.mDefaultLayout = Utils.castView(view, R.id.default_layout, "field 'mDefaultLayout'", LinearLayout.class);
    viewDefaultLayout = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recycleListView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycleListView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", CircularProgressView.class);
    target.tvDefText = Utils.findRequiredViewAsType(source, R.id.tv_def_text, "field 'tvDefText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws. Fields are nulled and click
   * listeners removed so the views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearch = null;
    target.emptyLayout = null;
    target.tvDefault = null;
    target.mDefaultLayout = null;
    target.recycleListView = null;
    target.mHeaderLayout = null;
    target.mProgressBar = null;
    target.tvDefText = null;

    viewDefaultLayout.setOnClickListener(null);
    viewDefaultLayout = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
