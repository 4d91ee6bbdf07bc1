/*
 * Stores the required title TextView on a TitleHolder and nulls it on unbind. There is no click
 * handling, and a second unbind throws.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class PlayAdapter$TitleHolder_ViewBinding implements Unbinder {
    private PlayAdapter.TitleHolder holder;

    @UiThread
    public PlayAdapter$TitleHolder_ViewBinding(PlayAdapter.TitleHolder holder, View source) {
        this.holder = holder;

        // The lookup is scoped to source, so the tv_title id resolves inside this holder's own
        // layout.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayAdapter.TitleHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
    }
}
