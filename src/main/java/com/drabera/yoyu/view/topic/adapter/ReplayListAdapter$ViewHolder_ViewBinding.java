/*
 * Connects a ReplayListAdapter.ViewHolder to its comment row layout. The constructor puts every
 * required view into a holder field. It also adds debounced click listeners to the item layout,
 * the avatar image and view_layout, each passing the tapped view to onViewClick(View). unbind
 * nulls all nine fields and removes the three listeners; a second call throws.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReplayListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null there marks the binding as cleared.
     */
    private ReplayListAdapter.ViewHolder target;

    /**
     * These three fields keep the views that got listeners, because the local view variable is
     * reused for each lookup. unbind needs them to detach the listeners.
     */
    private View itemLayoutClickView;
    private View imgCommentClickView;
    private View viewLayoutClickView;

    @UiThread
    public ReplayListAdapter$ViewHolder_ViewBinding(final ReplayListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // A missing id throws here, naming the field and the click method in the message.
        view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onViewClick'");
        target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
        itemLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_comment, "field 'mImgComment' and method 'onViewClick'");
        // The cast checks for RoundedImageView; any other view type with this id throws with the
        // field named.
        target.mImgComment = Utils.castView(view, R.id.img_comment, "field 'mImgComment'", RoundedImageView.class);
        imgCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mNameComment = Utils.findRequiredViewAsType(source, R.id.name_comment, "field 'mNameComment'", TextView.class);
        target.mTimeComment = Utils.findRequiredViewAsType(source, R.id.time_comment, "field 'mTimeComment'", TextView.class);
        target.mReplayName = Utils.findRequiredViewAsType(source, R.id.replay_name, "field 'mReplayName'", TextView.class);
        target.mReplayContent = Utils.findRequiredViewAsType(source, R.id.replay_content, "field 'mReplayContent'", TextView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_layout, "field 'mViewLayout' and method 'onViewClick'");
        // mViewLayout is declared as a plain View, so no cast is made and any view type with this
        // id is accepted.
        target.mViewLayout = view;
        viewLayoutClickView = view;
        // The third debounced listener. It calls the same onViewClick as the other two, and that
        // method handles view_layout like the item layout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // click_layout gets a field but no listener, so unbind does not need to detach anything
        // from it.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplayListAdapter.ViewHolder target = this.target;
        // A repeat unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;
        target.mImgComment = null;
        target.mNameComment = null;
        target.mTimeComment = null;
        target.mReplayName = null;
        target.mReplayContent = null;
        target.mLine = null;
        target.mViewLayout = null;
        target.mLinearLayout = null;

        // Removing the listeners frees the references to target that the anonymous listeners
        // captured.
        itemLayoutClickView.setOnClickListener(null);
        itemLayoutClickView = null;
        imgCommentClickView.setOnClickListener(null);
        imgCommentClickView = null;
        viewLayoutClickView.setOnClickListener(null);
        viewLayoutClickView = null;

    }
}
