/*
 * Ties BillboardDetailActivity's annotated fields and its onClick handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each view by id, stores six of
 * them in the activity's fields, and gives four clickable views a debouncing listener that
 * forwards to onClick. Those four views are kept here only so unbind can detach their listeners.
 * unbind clears the activity fields and the listeners, and may run only once.
 */
package com.drabera.yoyu.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class BillboardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private BillboardDetailActivity target;
    private View                    viewReload;
    private View                    viewTitleBack;
    private View                    viewMarket;
    private View                    viewShare;

    @UiThread
    public BillboardDetailActivity_ViewBinding(BillboardDetailActivity target) {
        // Uses the window's decor view as the root, so the ids can sit anywhere in the activity's
        // view tree, the toolbar included.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public BillboardDetailActivity_ViewBinding(final BillboardDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.ivShare      = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvTitle      = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWebView     = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.llRight      = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view                = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
        viewReload          = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All four listeners call the same onClick, which tells the views apart by id.
        view          = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view       = Utils.findRequiredView(source, R.id.ll_market, "method 'onClick'");
        viewMarket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view      = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillboardDetailActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a repeated call hits the check above.
        this.target = null;

        target.ivCollection = null;
        target.ivShare      = null;
        target.tvTitle      = null;
        target.mWebView     = null;
        target.swipeRefresh = null;
        target.llRight      = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewMarket.setOnClickListener(null);
        viewMarket = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
