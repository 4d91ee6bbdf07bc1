package com.drabera.yoyu.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds a subscription search row: six text views, a subscribe icon, a divider line, the row
 * layout and a rounded header image are stored on the holder. Taps on both the subscribe icon and
 * the row layout call the same onViewClick with the tapped view, so the holder branches on that
 * view. Some ids differ from their field names: tv_icon fills tvIconName and tv_subscribe_title
 * fills tvTitle. The binding keeps the two clickable views for unbind, which nulls all ten fields,
 * removes both listeners, and throws if called again.
 */
public class SearchAdapter$SubscriptionHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SubscriptionHolder target;

  /**
   * Kept so unbind can detach the icon's listener after ivSubscribe is nulled.
   */
  private View viewSubscribe;

  private View viewItemLayout;

  @UiThread
  public SearchAdapter$SubscriptionHolder_ViewBinding(final SearchAdapter.SubscriptionHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIconName'", TextView.class);
    // The id is tv_subscribe_title, not tv_title, so this row's layout needs that id for the
    // title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
    target.tvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'", TextView.class);
    // Passes the view to onViewClick, which lets one handler serve both this icon and the row
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onViewClick'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Stored without a cast, so the divider can be any view class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Must be a RelativeLayout; a different container under item_layout throws at bind time.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    viewItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound after the click targets; it still throws if iv_header is missing or is not a
    // RoundedImageView.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SubscriptionHolder target = this.target;
    // Fails if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIconName = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.tvArticleCount = null;
    target.tvSubscribeCount = null;
    target.ivSubscribe = null;
    target.line = null;
    target.itemLayout = null;
    target.ivHeader = null;

    // Both listeners are removed through the binding's own references, since the holder's fields
    // are null by now.
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
