/*
 * Binds the views of a ThemeDetailActivity layout to the activity's fields and wires click
 * handling, then undoes both in unbind. The constructor looks up each view under a root view and
 * assigns it to the matching target field. For seven of those views it installs a debouncing
 * listener that forwards every click to target.onClick, which must tell the sources apart by the
 * view it receives. References to the seven clicked views are kept in private fields so unbind can
 * detach their listeners after nulling the activity's fields, and unbind works only once per
 * binding.
 */
package com.drabera.yoyu.view.play;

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

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and relies on that null to reject a second call.
     */
    private ThemeDetailActivity target;

    /**
     * Each of these holds a view that received a click listener so unbind can remove it;
     * viewRlTitleBack is the only reference to the back view, since no activity field receives it.
     */
    private View viewFloatBtn;
    private View viewLlHead;
    private View viewPubFocus;
    private View viewRlUser;
    private View viewLlFav;
    private View viewLlShare;
    private View viewRlTitleBack;

    @UiThread
    public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
        // Searches the window's decor view, so ids are looked up across the whole activity window;
        // the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeDetailActivity_ViewBinding(final ThemeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, naming the field and method
        // in its message; castView then checks the class, so a layout where float_btn is not a
        // TextView fails here instead of at first use.
        view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatBtn' and method 'onClick'");
        target.mFloatBtn = Utils.castView(view, R.id.float_btn, "field 'mFloatBtn'", TextView.class);
        viewFloatBtn = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until a reset posted to the main thread has run, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Optional lookups leave the field null when the id is missing, so the activity must
        // null-check these fields; only the clickable views are required.
        target.ivTitleHead = Utils.findOptionalViewAsType(source, R.id.iv_title_head, "field 'ivTitleHead'", ImageView.class);
        target.tvTitleHead = Utils.findOptionalViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
        target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        viewLlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivUserHead = Utils.findOptionalViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pub_focus, "field 'pubFocus' and method 'onClick'");
        target.pubFocus = Utils.castView(view, R.id.pub_focus, "field 'pubFocus'", TextView.class);
        viewPubFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onClick'");
        target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        viewRlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvRecyclerHeadTitle = Utils.findOptionalViewAsType(source, R.id.tv_recycler_head_title, "field 'tvRecyclerHeadTitle'", TextView.class);
        target.ivRecyclerImg = Utils.findOptionalViewAsType(source, R.id.iv_recycler_img, "field 'ivRecyclerImg'", ScaleImageView.class);
        // A view with this id but a class other than RecyclerViewHeader fails the type check
        // instead of yielding null.
        target.header = Utils.findOptionalViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.ivFav = Utils.findOptionalViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
        target.tvFav = Utils.findOptionalViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'onClick'");
        target.llFav = Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
        viewLlFav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivShare = Utils.findOptionalViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findOptionalViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        viewLlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llBottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The back area is looked up only for its click handler, so its message names the method
        // and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
        viewRlTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the activity's fields before detaching the listeners; a second call finds target
     * already null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThemeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFloatBtn = null;
        target.ivTitleHead = null;
        target.tvTitleHead = null;
        target.llHead = null;
        target.tvTitle = null;
        target.ivUserHead = null;
        target.tvName = null;
        target.pubFocus = null;
        target.rlUser = null;
        target.tvRecyclerHeadTitle = null;
        target.ivRecyclerImg = null;
        target.header = null;
        target.ivFav = null;
        target.tvFav = null;
        target.llFav = null;
        target.ivShare = null;
        target.tvShare = null;
        target.llShare = null;
        target.llBottom = null;

        // Removing each listener drops the anonymous object that captured the activity, and
        // nulling the field releases the view itself.
        viewFloatBtn.setOnClickListener(null);
        viewFloatBtn = null;
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewPubFocus.setOnClickListener(null);
        viewPubFocus = null;
        viewRlUser.setOnClickListener(null);
        viewRlUser = null;
        viewLlFav.setOnClickListener(null);
        viewLlFav = null;
        viewLlShare.setOnClickListener(null);
        viewLlShare = null;
        viewRlTitleBack.setOnClickListener(null);
        viewRlTitleBack = null;
    }
}
