/*
 * Binds ArticleVPActivity's view fields and click handling. The constructor looks up each required
 * view under the source (the decor view by default) and stores it in the activity's field. Clicks
 * on five views are routed to onViewClicked through debouncing listeners. unbind undoes this once,
 * nulling the fields and listeners; a second call throws IllegalStateException.
 */
package com.drabera.yoyu.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.view.PopBottomFrameLayout;

public class ArticleVPActivity_ViewBinding implements Unbinder {
  private ArticleVPActivity target;

  private View moreClickView;
  private View likeClickView;
  private View backClickView;
  private View commentClickView;
  private View shareClickView;

  @UiThread
  public ArticleVPActivity_ViewBinding(ArticleVPActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleVPActivity_ViewBinding(final ArticleVPActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is not found or the view has another type, naming the
    // field in the message.
    target.tvlikecount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvlikecount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.consBottom = Utils.findRequiredViewAsType(source, R.id.cons_bottom, "field 'consBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", PopBottomFrameLayout.class);
    // Back, comment and share have no field, only a click binding, so just the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleVPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail fast.
    this.target = null;

    target.tvlikecount = null;
    target.tvCommentCount = null;
    target.consBottom = null;
    target.ivMore = null;
    target.ivLike = null;
    target.pager = null;
    target.flContent = null;

    // Clearing each listener removes the references to the activity held by the anonymous
    // listeners.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
