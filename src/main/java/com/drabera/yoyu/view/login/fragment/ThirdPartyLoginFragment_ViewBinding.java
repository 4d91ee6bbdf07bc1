/*
 * ButterKnife binding for ThirdPartyLoginFragment. The constructor finds the three button layouts
 * in the inflated view, stores them in the fragment's fields and sends their clicks to onClick,
 * and unbind undoes all of it. The views are also kept here so unbind can detach their listeners
 * after the fragment's fields are nulled.
 */
package com.drabera.yoyu.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ThirdPartyLoginFragment_ViewBinding implements Unbinder {
    private ThirdPartyLoginFragment target;

    private View llWechatView;

    private View llQqView;

    private View llWeiboView;

    @UiThread
    public ThirdPartyLoginFragment_ViewBinding(final ThirdPartyLoginFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        llWechatView = view;
        // Every listener calls the same onClick, which tells the buttons apart by view id. The
        // debouncing base class filters rapid repeat clicks before the fragment's own two-second
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onClick'");
        target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
        llWeiboView = view;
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
        ThirdPartyLoginFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws; the local copy is what
        // the later lines clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechat = null;
        target.llQq = null;
        target.llWeibo = null;

        llWechatView.setOnClickListener(null);
        llWechatView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llWeiboView.setOnClickListener(null);
        llWeiboView = null;
    }
}
