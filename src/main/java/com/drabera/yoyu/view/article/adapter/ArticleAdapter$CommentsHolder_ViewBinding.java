/*
 * Connects an ArticleAdapter.CommentsHolder to a comment row. Nine holder fields are filled from
 * the view tree. Four views (like icon, reply, delete and the whole row) get debounced listeners,
 * and all of them call the holder's onViewClicked(View) with the tapped view, so the holder tells
 * them apart by id. unbind nulls the fields, detaches the four listeners, and fails if it is
 * called twice.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArticleAdapter$CommentsHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.CommentsHolder target;

    /**
     * Listener views are kept here so that unbind can still detach them after the holder's own
     * references are nulled.
     */
    private View viewIvLike;

    private View viewTvReplay;

    private View viewTvDelete;

    private View viewItemLayout;

    @UiThread
    public ArticleAdapter$CommentsHolder_ViewBinding(final ArticleAdapter.CommentsHolder target, View source) {
        this.target = target;

        View view;
        // The header image is bound as a RoundedImageView. The cast throws if the layout's
        // siv_header is of another type.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'ivHeader'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        // A single lookup serves both the field and the click handler. findRequiredView throws if
        // iv_like is missing, and castView then throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewIvLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, so the holder's switch sees R.id.iv_like.
                target.onViewClicked(p0);
            }
        });
        // These three views are bound as fields only; no listener is attached to them here.
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayContent'", TextView.class);
        target.tvReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_replay_time, "field 'tvReplayTime'", TextView.class);
        // Same pattern as iv_like: the view is stored on the holder and also given the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
        target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
        viewTvReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_delete is bound the same way; the holder decides when it is visible.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // item_layout gets a listener but no holder field. Taps anywhere on the row reach
        // onViewClicked with this view, whose id the holder also handles.
        view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClicked'");
        viewItemLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.CommentsHolder target = this.target;
        // A second unbind throws IllegalStateException, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvHot = null;
        target.ivLike = null;
        target.tvLikeCount = null;
        target.tvReplayContent = null;
        target.tvReplayTime = null;
        target.tvReplay = null;
        target.tvDelete = null;

        // Detaching the listeners drops their references to the holder, which the anonymous
        // classes captured as the final target.
        viewIvLike.setOnClickListener(null);
        viewIvLike = null;
        viewTvReplay.setOnClickListener(null);
        viewTvReplay = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewItemLayout.setOnClickListener(null);
        viewItemLayout = null;
    }
}
