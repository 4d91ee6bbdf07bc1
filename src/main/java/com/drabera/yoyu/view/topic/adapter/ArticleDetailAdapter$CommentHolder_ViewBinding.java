/*
 * Binds a comment-section row holder to its layout, looking up five child views by id and storing
 * them in the holder's fields. The look-all row and the no-comments text both send clicks to the
 * holder's onViewClick through debounced listeners. Those two views are also kept here so unbind
 * can detach their listeners. Unbind clears the holder's fields and these references, and it may
 * run only once.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ArticleDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private ArticleDetailAdapter.CommentHolder target;

  /**
   * Kept apart from the holder's field because unbind nulls that field first and still needs this
   * view to remove its listener.
   */
  private View lookAllView;

  private View noCommentsView;

  @UiThread
  public ArticleDetailAdapter$CommentHolder_ViewBinding(final ArticleDetailAdapter.CommentHolder target, View source) {
    this.target = target;

    target.mReplayList = Utils.findRequiredViewAsType(source, R.id.recycler_replay_list, "field 'mReplayList'", RecyclerView.class);
    View view;
    // The raw view is looked up first so the same instance can be cast into the field, stored and
    // given a listener; the description names the field and method in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.look_all_layout, "field 'mLookAllLayout' and method 'onViewClick'");
    target.mLookAllLayout = Utils.castView(view, R.id.look_all_layout, "field 'mLookAllLayout'", RelativeLayout.class);
    lookAllView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_comments, "field 'mNoCommentsLayout' and method 'onViewClick'");
    target.mNoCommentsLayout = Utils.castView(view, R.id.no_comments, "field 'mNoCommentsLayout'", TextView.class);
    noCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCommentsCount = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'mCommentsCount'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailAdapter.CommentHolder target = this.target;
    // Nulling target first makes a second call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplayList = null;
    target.mLookAllLayout = null;
    target.mNoCommentsLayout = null;
    target.mCommentsCount = null;
    target.mLine = null;

    // Detaching the listeners stops these views calling back into a holder whose fields are now
    // null.
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    noCommentsView.setOnClickListener(null);
    noCommentsView = null;
  }
}
