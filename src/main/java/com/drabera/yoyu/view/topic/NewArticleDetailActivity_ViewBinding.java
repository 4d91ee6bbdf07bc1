/*
 * Wires the article detail screen's views into fields of NewArticleDetailActivity and sends taps
 * on eight of them to its single onViewClick handler. The constructor looks each id up under a
 * root view and stores the result in the activity. For each clickable view it also keeps the view
 * in a private field of this binding, so that unbind can later detach that view's listener. unbind
 * reverses the work: it nulls the bound activity fields and clears the eight listeners, and it
 * works only once per binding.
 */
package com.drabera.yoyu.view.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class NewArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null then marks the binding as
     * already cleared.
     */
    private NewArticleDetailActivity target;

    @UiThread
    public NewArticleDetailActivity_ViewBinding(NewArticleDetailActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // activity's whole view tree. The content view must already be set, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewArticleDetailActivity_ViewBinding(final NewArticleDetailActivity target, View source) {
        this.target = target;

        // findOptionalViewAsType looks the view up under source and casts it to the given class; the string names
        // the field in any failure message.
        target.frameLayout = Utils.findOptionalViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
        // findRequiredView throws when the id is absent under source. A layout lacking any
        // required id therefore fails here, at bind time, rather than at first use.
        View view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatBtn' and method 'onViewClick'");
        // castView checks the type of the view already found, so one lookup serves both the field
        // and the click listener below.
        target.mFloatBtn = Utils.castView(view, R.id.float_btn, "field 'mFloatBtn'", TextView.class);
        // Held here only so unbind can remove the listener; the activity's own field is nulled
        // there and cannot be relied on.
        floatBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler, so onViewClick has to tell the
                // views apart by the id of v.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'mShareLayout' and method 'onViewClick'");
        target.mShareLayout = Utils.castView(view, R.id.share_layout, "field 'mShareLayout'", LinearLayout.class);
        shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_layout, "field 'mMoreLayout_' and method 'onViewClick'");
        target.mMoreLayout_ = Utils.castView(view, R.id.more_layout, "field 'mMoreLayout_'", LinearLayout.class);
        moreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_like_layout, "field 'mCommentsLikeLayout' and method 'onViewClick'");
        target.mCommentsLikeLayout = Utils.castView(view, R.id.comments_like_layout, "field 'mCommentsLikeLayout'", LinearLayout.class);
        commentsLikeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These optional lookups leave the field null when the layout has no such id, so the
        // activity must null-check them before use.
        target.mCommentsLikeImg = Utils.findOptionalViewAsType(source, R.id.comments_like, "field 'mCommentsLikeImg'", ImageView.class);
        target.mTvCommentsLikeCount = Utils.findOptionalViewAsType(source, R.id.comments_like_count, "field 'mTvCommentsLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comments_begin_layout, "field 'mCommentsCountLayout' and method 'onViewClick'");
        target.mCommentsCountLayout = Utils.castView(view, R.id.comments_begin_layout, "field 'mCommentsCountLayout'", LinearLayout.class);
        commentsCountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvCommentsCount = Utils.findOptionalViewAsType(source, R.id.comments_begin_count, "field 'mTvCommentsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comments_mark_layout, "field 'mCommentsMarkLayout' and method 'onViewClick'");
        target.mCommentsMarkLayout = Utils.castView(view, R.id.comments_mark_layout, "field 'mCommentsMarkLayout'", LinearLayout.class);
        commentsMarkLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mIvFav = Utils.findOptionalViewAsType(source, R.id.comments_mark, "field 'mIvFav'", ImageView.class);
        target.mTvFav = Utils.findOptionalViewAsType(source, R.id.tv_fav, "field 'mTvFav'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mImg = Utils.findOptionalViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mEmptyText = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mBottomLayout = Utils.findOptionalViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        // Required, but stored as a plain View, so no type check is made.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // The back and reload views are bound only for their click listeners; no activity field
        // holds them.
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is nulled.
        NewArticleDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.frameLayout = null;
        target.mFloatBtn = null;
        target.mShareLayout = null;
        target.mMoreLayout_ = null;
        target.mCommentsLikeLayout = null;
        target.mCommentsLikeImg = null;
        target.mTvCommentsLikeCount = null;
        target.mCommentsCountLayout = null;
        target.mTvCommentsCount = null;
        target.mCommentsMarkLayout = null;
        target.mIvFav = null;
        target.mTvFav = null;
        target.tvTitle = null;
        target.mImg = null;
        target.mEmptyText = null;
        target.mBottomLayout = null;
        target.mLine = null;

        // The listeners are removed as well as the references dropped, because each anonymous
        // listener holds the activity. Clearing them stops the views from keeping the activity
        // reachable.
        floatBtnView.setOnClickListener(null);
        floatBtnView = null;
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
        commentsLikeLayoutView.setOnClickListener(null);
        commentsLikeLayoutView = null;
        commentsCountLayoutView.setOnClickListener(null);
        commentsCountLayoutView = null;
        commentsMarkLayoutView.setOnClickListener(null);
        commentsMarkLayoutView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }

    /**
     * Clickable views held from the constructor until unbind. Each is non-null in between, which
     * the unbind calls rely on.
     */
    private View floatBtnView;
    private View shareLayoutView;
    private View moreLayoutView;
    private View commentsLikeLayoutView;
    private View commentsCountLayoutView;
    private View commentsMarkLayoutView;
    private View titleBackView;
    private View reloadView;
}
