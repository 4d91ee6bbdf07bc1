/*
 * Connects SearchActivity to its layout: it looks up seven views by id into the activity's fields
 * and attaches click listeners to nine more views. The listeners on the title buttons and the six
 * category labels forward to the activity's onViewClicked, and the reload label forwards to
 * onClick. The clickable views are kept in private fields only so that unbind can detach their
 * listeners later. Construction must come after the activity's content view is set, and unbind may
 * run only once per binding.
 */
package com.drabera.yoyu.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.SearchEditText;
import com.drabera.yoyu.common.view.TagGroup;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity itself never receives these
   * nine clickable views.
   */
  private View rlTitleBack;
  private View rlTitleRight;
  private View tvSubscription;
  private View tvArticle;
  private View tvSource;
  private View tvCommodity;
  private View tvPassenger;
  private View tvHotel;
  private View tvReload;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the search starts from the window's decor view, so the layout must
    // already be inflated into the window by this time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different class, so a layout change breaks binding at once rather than later with a null.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", SearchEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", ConstraintLayout.class);
    target.consDefault = Utils.findRequiredViewAsType(source, R.id.cons_default, "field 'consDefault'", ConstraintLayout.class);
    target.consRecommend = Utils.findRequiredViewAsType(source, R.id.cons_recommend, "field 'consRecommend'", ConstraintLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One local variable is reused for every clickable view; after each assignment it is stored in
    // its own field before it is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClicked'");
    rlTitleBack = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap on a title button or
    // category label reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_right, "method 'onViewClicked'");
    rlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscription, "method 'onViewClicked'");
    tvSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article, "method 'onViewClicked'");
    tvArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "method 'onViewClicked'");
    tvSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commodity, "method 'onViewClicked'");
    tvCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passenger, "method 'onViewClicked'");
    tvPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel, "method 'onViewClicked'");
    tvHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the eight views above, the reload label is routed to onClick, so the activity handles
    // retry apart from its title and category clicks.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    tvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a binding that fails partway through still
    // counts as unbound.
    this.target = null;

    target.editSearch = null;
    target.progressBar = null;
    target.llBackground = null;
    target.consDefault = null;
    target.consRecommend = null;
    target.tagGroup = null;
    target.ivSearch = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the activity once it is unbound.
    rlTitleBack.setOnClickListener(null);
    rlTitleBack = null;
    rlTitleRight.setOnClickListener(null);
    rlTitleRight = null;
    tvSubscription.setOnClickListener(null);
    tvSubscription = null;
    tvArticle.setOnClickListener(null);
    tvArticle = null;
    tvSource.setOnClickListener(null);
    tvSource = null;
    tvCommodity.setOnClickListener(null);
    tvCommodity = null;
    tvPassenger.setOnClickListener(null);
    tvPassenger = null;
    tvHotel.setOnClickListener(null);
    tvHotel = null;
    tvReload.setOnClickListener(null);
    tvReload = null;
  }
}
