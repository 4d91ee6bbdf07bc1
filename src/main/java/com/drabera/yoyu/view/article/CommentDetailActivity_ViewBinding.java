/*
 * Finds each view CommentDetailActivity needs inside a root view, stores it in the matching
 * activity field, and connects the six clickable views to onViewClick. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the activity's
 * content is set. unbind reverses the work: it nulls the activity's fields, removes the click
 * listeners and drops the activity reference. Each instance therefore allows exactly one bind
 * followed by one unbind.
 */
package com.drabera.yoyu.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {

  /**
   * A null activity marks the binding as already cleared; unbind checks this.
   */
  private CommentDetailActivity activity;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; titleBackView and
   * replayLayoutView have no activity field at all.
   */
  private View likeView;
  private View likeCountView;
  private View deleteView;
  private View goArticleView;
  private View titleBackView;
  private View replayLayoutView;


    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity activity){
        // Uses the whole window as the search root, so every required id must already be in the
        // activity's view tree.
        this(activity,activity.getWindow().getDecorView());
    }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity activity,View view){
      this.activity = activity;
      // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
      // and the description string names the field in that error.
      activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
      View v ;
      activity.mProgressBar = Utils.findRequiredViewAsType(view,R.id.progressBar,"field 'mProgressBar'", ProgressBar.class);
      activity.sivHeader = Utils.findRequiredViewAsType(view, R.id.siv_header, "field 'sivHeader'", RoundedImageView.class);
      activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
      activity.tvHot = Utils.findRequiredViewAsType(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
      // Clickable views are found once as a plain View and then cast into the field. The same View
      // object gets the listener, so the field and the handler share one view.
      v=Utils.findRequiredView(view,R.id.iv_like, "field 'ivLike' and method 'onViewClick'");
      activity.ivLike = Utils.castView(v, R.id.iv_like, "field 'ivLike'", ImageView.class);
      likeView = v;
      // The debouncing listener filters rapid repeated taps before forwarding the view to
      // onViewClick, which switches on its id.
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });
      v = Utils.findRequiredView(view,R.id.tv_like_count,"field 'tvLikeCount' and method 'onViewClick'");
      activity.tvLikeCount = Utils.castView(v, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
      likeCountView = v;
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });
      activity.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_replay_content, "field 'tvContent'", TextView.class);
      activity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_replay_time, "field 'tvTime'", TextView.class);
      v = Utils.findRequiredView(view,R.id.tv_del,"field 'tvDel' and method 'onViewClick'");
      activity.tvDel = Utils.castView(v, R.id.tv_del, "field 'tvDel'", TextView.class);
      deleteView = v;
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });
      // Bound as a plain View with no cast, since the field's type is View.
      activity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
      v=Utils.findRequiredView(view,R.id.tv_go_article,"field 'tvGoArticle' and method 'onViewClick'");
      activity.tvGoArticle = Utils.castView(v, R.id.tv_go_article, "field 'tvGoArticle'", TextView.class);
      goArticleView = v;
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });
      activity.tvNo = Utils.findRequiredViewAsType(view, R.id.tv_no, "field 'tvNo'", TextView.class);
      activity.rlLayout = Utils.findRequiredViewAsType(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
      activity.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
      activity.tvIsDelete = Utils.findRequiredViewAsType(view,R.id.tv_delete,"field 'tvIsDelete'", TextView.class);

      // The back area and the reply area only get click handlers; the activity keeps no field for
      // them.
      v = Utils.findRequiredView(view,R.id.rl_title_back,"method 'onViewClick'");
      titleBackView = v;
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });
      v = Utils.findRequiredView(view,R.id.replay_layout,"method 'onViewClick'");
      replayLayoutView = v;
      v.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              activity.onViewClick(view);
          }
      });

  }


    @Override
    @CallSuper
    public void unbind(){
        CommentDetailActivity activity = this.activity;
        // A second unbind throws instead of failing later on the nulled view references.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so a repeated call is caught by the
        // check above.
        this.activity = null;

        activity.tvTitle = null;
        activity.mProgressBar = null;
        activity.sivHeader = null;
        activity.tvName = null;
        activity.tvHot = null;
        activity.ivLike = null;
        activity.tvLikeCount = null;
        activity.tvContent = null;
        activity.tvTime = null;
        activity.tvDel = null;
        activity.line = null;
        activity.tvGoArticle = null;
        activity.tvNo = null;
        activity.rlLayout = null;
        activity.contentLayout = null;
        activity.tvIsDelete = null;

        // Each listener is removed before its view reference is dropped, so none of the views
        // keeps calling onViewClick after unbinding.
        likeView.setOnClickListener(null);
        likeView = null;
        likeCountView.setOnClickListener(null);
        likeCountView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        goArticleView.setOnClickListener(null);
        goArticleView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        replayLayoutView.setOnClickListener(null);
        replayLayoutView = null;

    }
}
