/*
 * Connects a ShareDialogFragment to its layout. It finds seven required views by id and sends a
 * click on any of them to the single onViewClicked handler, which tells them apart by view id. No
 * view is stored on the fragment; each is kept here only so unbind can detach its listener. unbind
 * must run once per binding: it clears target first, so a repeat call throws.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment target;

    /**
     * One field per clickable view; each is set in the constructor and nulled in unbind.
     */
    private View viewIvFriend;
    private View viewIvWeibo;
    private View viewIvWeb;
    private View viewIvQq;
    private View viewIvLink;
    private View viewIvWechat;
    private View viewRlCancel;

    @UiThread
    public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming onViewClicked if the layout lacks this id, so every id
        // listed in the fragment's @OnClick must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_friend, "method 'onViewClicked'");
        viewIvFriend = view;
        // The debouncing listener ignores clicks that follow each other in quick succession, so a
        // double tap on a share icon starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_web, "method 'onViewClicked'");
        viewIvWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        viewIvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        viewIvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_link, "method 'onViewClicked'");
        viewIvLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
        viewIvWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel row goes to the same handler, which dismisses through onKeyBack.
        view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
        viewRlCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the listeners are removed, so a repeat call is caught by the null check.
        this.target = null;

        // Removing each listener keeps late clicks from reaching a fragment whose views are gone;
        // the references are then dropped.
        viewIvFriend.setOnClickListener(null);
        viewIvFriend = null;
        viewIvWeb.setOnClickListener(null);
        viewIvWeb = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvQq.setOnClickListener(null);
        viewIvQq = null;
        viewIvLink.setOnClickListener(null);
        viewIvLink = null;
        viewIvWeibo.setOnClickListener(null);
        viewIvWeibo = null;
        viewRlCancel.setOnClickListener(null);
        viewRlCancel = null;
    }
}
