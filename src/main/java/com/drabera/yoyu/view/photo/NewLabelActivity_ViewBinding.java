/*
 * Connects NewLabelActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. For six views it also installs a debounced click listener
 * that forwards to onViewClick. The clickable views are kept in this object's own fields so that
 * unbind can detach their listeners. unbind can run once: it clears the activity's view fields and
 * the listeners, and it throws if called again.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class NewLabelActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and is used to detect a second unbind.
     */
    private NewLabelActivity activity;
    /**
     * These view references are held only so unbind can remove their listeners.
     */
    private View viewTitleBack;
    private View viewNameLayout;
    private View viewLabelLayout;
    private View viewSend;
    private View viewClearLabel;
    private View viewClearName;

    @UiThread
    public NewLabelActivity_ViewBinding(NewLabelActivity activity) {
        // Uses the window's decor view as the root for the id lookups, so the activity's content
        // must already be set when binding.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewLabelActivity_ViewBinding(final NewLabelActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type.
        activity.mTypeListView = Utils.findRequiredViewAsType(source, R.id.recycler_label_type_list, "field 'mTypeListView'", RecyclerView.class);
        activity.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        activity.mLabelEt = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabelEt'", TextView.class);
        activity.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
        // rl_send is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_send, "field 'mRlSendLayout' and method 'onViewClick'");
        activity.mRlSendLayout = Utils.castView(view, R.id.rl_send, "field 'mRlSendLayout'", RelativeLayout.class);
        viewSend = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still
        // pending, which limits repeated sends from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        activity.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
        // No cast is needed because mLine is a plain View.
        activity.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.clear_name, "field 'mClearName' and method 'onViewClick'");
        activity.mClearName = Utils.castView(view, R.id.clear_name, "field 'mClearName'", ImageView.class);
        viewClearName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_label, "field 'mClearLabel' and method 'onViewClick'");
        activity.mClearLabel = Utils.castView(view, R.id.clear_label, "field 'mClearLabel'", ImageView.class);
        viewClearLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        // These three views are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_layout, "method 'onViewClick'");
        viewNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_layout, "method 'onViewClick'");
        viewLabelLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewLabelActivity activity = this.activity;
        // A second unbind fails here instead of running into already-cleared fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        // Nulls every view field the constructor assigned, so the activity no longer references
        // the views.
        activity.mTypeListView = null;
        activity.mTvName = null;
        activity.mLabelEt = null;
        activity.mTvSend = null;
        activity.mRlSendLayout = null;
        activity.mTvSuggest = null;
        activity.mLine = null;
        activity.mClearName = null;
        activity.mClearLabel = null;
        // Each listener the constructor registered is removed and its reference dropped.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewClearName.setOnClickListener(null);
        viewClearName = null;
        viewClearLabel.setOnClickListener(null);
        viewClearLabel = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewNameLayout.setOnClickListener(null);
        viewNameLayout = null;
        viewLabelLayout.setOnClickListener(null);
        viewLabelLayout = null;
    }
}
