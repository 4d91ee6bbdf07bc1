/*
 * Connects a RecommendListAdapter.ViewHolder to the views of its row layout. The constructor finds
 * each required view in the source view, casts it and stores it in a holder field. It also sends
 * debounced clicks on the recommend layout to the holder's onViewClick. unbind undoes this by
 * nulling every field and removing the click listener, and it may run only once per binding.
 */
package com.drabera.yoyu.view.topic.adapter;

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

public class RecommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind treats null as a sign that the binding was
     * already cleared.
     */
    private RecommendListAdapter.ViewHolder target;

    /**
     * Kept so that unbind removes the listener from the same view it was set on.
     */
    private View recommendLayoutView;

    @UiThread
    public RecommendListAdapter$ViewHolder_ViewBinding(final RecommendListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the lookup throws with a message naming the field and the
        // method, so a missing view shows up here rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'mItemLayout' and method 'onViewClick'");
        target.mItemLayout = Utils.castView(view, R.id.recommend_layout, "field 'mItemLayout'", RelativeLayout.class);
        recommendLayoutView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick();
            }
        });
        target.mImgTravel = Utils.findRequiredViewAsType(source, R.id.img_travel, "field 'mImgTravel'", ImageView.class);
        target.mTagView = Utils.findRequiredViewAsType(source, R.id.tag_travel, "field 'mTagView'", TextView.class);
        target.mTitleTravel = Utils.findRequiredViewAsType(source, R.id.title_travel, "field 'mTitleTravel'", TextView.class);
        target.mTravelPrice = Utils.findRequiredViewAsType(source, R.id.price_travel, "field 'mTravelPrice'", TextView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
        target.mPrice1 = Utils.findRequiredViewAsType(source, R.id.price_travel_label, "field 'mPrice1'", TextView.class);
        target.mPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mPrice2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendListAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;
        target.mImgTravel = null;
        target.mTagView = null;
        target.mTitleTravel = null;
        target.mTravelPrice = null;
        target.mLine = null;
        target.mPrice1 = null;
        target.mPrice2 = null;

        // Removing the listener drops the anonymous listener's reference to target, so the view no
        // longer holds on to the holder.
        recommendLayoutView.setOnClickListener(null);
        recommendLayoutView = null;

    }
}
