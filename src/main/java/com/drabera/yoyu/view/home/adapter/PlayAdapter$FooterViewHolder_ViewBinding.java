/*
 * Wires a load-more footer holder to its layout. The spinner and title views are stored on the
 * holder, and taps on the loading row are forwarded through a debouncing listener to the holder's
 * onItem. unbind undoes both steps: it nulls the two holder fields and detaches the row's
 * listener. It may run only once per binding.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;

public class PlayAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private PlayAdapter.FooterViewHolder holder;

    /**
     * The holder has no field for this row, so the binding keeps its own reference to it so that
     * unbind can remove the listener.
     */
    private View loadingView;

    @UiThread
    public PlayAdapter$FooterViewHolder_ViewBinding(final PlayAdapter.FooterViewHolder holder, View source) {
        this.holder = holder;

        holder.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", CircularProgressView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        loadingView = Utils.findRequiredView(source, R.id.ll_cooperation_loading, "method 'onItem'");
        // The debouncing wrapper lets a rapid double tap reach onItem only once.
        loadingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onItem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayAdapter.FooterViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mProgressSpinner = null;
        holder.mTvTitle = null;

        // The listener is removed before the reference is dropped, so that the row stops
        // forwarding taps to a holder that has been unbound.
        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
