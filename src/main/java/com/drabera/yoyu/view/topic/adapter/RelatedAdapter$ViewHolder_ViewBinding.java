/*
 * Connects a RelatedAdapter.ViewHolder to its row layout. The constructor finds each required
 * view, stores it in the holder, and installs debounced click listeners on three views: the item,
 * the praise image and the publisher layout. All three pass the clicked view to the single
 * onViewClick(View), which tells them apart by id. unbind clears the fields and the three
 * listeners, and it throws if called twice.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class RelatedAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind uses null to detect a repeat call.
     */
    private RelatedAdapter.ViewHolder target;

    /**
     * Each view that gets a listener is kept in its own field, because the local view variable is
     * reused for the next lookup. unbind uses these fields to detach exactly those listeners.
     */
    private View itemClickView;
    private View praiseClickView;
    private View pubLayoutClickView;

    @UiThread
    public RelatedAdapter$ViewHolder_ViewBinding(final RelatedAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with the field and method named, instead of leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.item, "field 'mItem' and method 'onViewClick'");
        target.mItem = Utils.castView(view, R.id.item, "field 'mItem'", LinearLayout.class);
        itemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v along lets one handler serve three views; the holder switches on
                // v.getId().
                target.onViewClick(v);
            }
        });
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mPubHead = Utils.findRequiredViewAsType(source, R.id.pub_head, "field 'mPubHead'", ImageView.class);
        target.mPubName = Utils.findRequiredViewAsType(source, R.id.pub_name, "field 'mPubName'", TextView.class);
        target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'mPraiseCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_praise, "field 'mPraiseImg' and method 'onViewClick'");
        // castView checks the type as well, so a view with this id that is not an ImageView throws
        // here.
        target.mPraiseImg = Utils.castView(view, R.id.img_praise, "field 'mPraiseImg'", ImageView.class);
        praiseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pub_layout, "field 'mPubLayout' and method 'onViewClick'");
        target.mPubLayout = Utils.castView(view, R.id.pub_layout, "field 'mPubLayout'", RelativeLayout.class);
        pubLayoutClickView = view;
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
        RelatedAdapter.ViewHolder target = this.target;
        // A repeat unbind fails fast, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem = null;
        target.mImg = null;
        target.mTitle = null;
        target.mContent = null;
        target.mPubHead = null;
        target.mPubName = null;
        target.mPraiseCount = null;
        target.mPraiseImg = null;
        target.mPubLayout = null;

        // Removing each listener frees the reference to target that the listener captured.
        itemClickView.setOnClickListener(null);
        itemClickView = null;
        praiseClickView.setOnClickListener(null);
        praiseClickView = null;
        pubLayoutClickView.setOnClickListener(null);
        pubLayoutClickView = null;

    }
}
