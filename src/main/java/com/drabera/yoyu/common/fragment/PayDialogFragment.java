/*
 * Shows a bottom payment sheet with two selectable options and a pay button, and reports each
 * choice as an integer to an optional OnPayListener. Picking an option notifies the listener and
 * swaps the two checkbox images so only the chosen one appears checked. The pay button reports 3
 * and leaves the selection alone. The close icon, the outer area and the back key each dismiss the
 * sheet.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class PayDialogFragment extends SKYDialogFragment<IPayBiz> implements IPayDialogFragment {

    OnPayListener payListener;
    @BindView(R.id.checkbox_wx)
    ImageView mCheckWx;//微信支付按钮
    @BindView(R.id.checkbox_ali)
    ImageView mCheckAliPay;//支付宝支付按钮

    public interface OnPayListener {
        /**
         * @param payType 支付方式--（1）：微信支付，（2）：支付宝支付---(3)立即支付
         */
        void onPay(int payType);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_pay);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Bottom;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Zero decor padding and a MATCH_PARENT width let the sheet span the full screen width,
        // with its height following the content.
        final Window window = getDialog().getWindow();
        assert window != null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.wxpay_layout, R.id.alipay_layout,
            R.id.img_cha, R.id.pay, R.id.view_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Codes follow the OnPayListener doc: 1 for wxpay_layout, 2 for alipay_layout, 3 for pay.
        // For example, tapping alipay_layout calls onPay(2), then sets the wx image to
        // ic_uncheckbox and the ali image to ic_checkbox.
        switch (view.getId()) {
            case R.id.wxpay_layout://微信支付
                if (payListener != null) {
                    payListener.onPay(1);
                }
                activeOrHideWx(true);
                activeOrHideAlipay(false);
                break;

            case R.id.alipay_layout://支付宝支付
                if (payListener != null) {
                    payListener.onPay(2);
                }
                activeOrHideWx(false);
                activeOrHideAlipay(true);
                break;

            case R.id.pay://立即支付
                if (payListener != null) {
                    payListener.onPay(3);
                }
                break;
            // view_layout and img_cha share this branch, so tapping outside the content has the
            // same effect as tapping the close icon.
            case R.id.view_layout:
            case R.id.img_cha:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return false;
    }

    @Override
    public void setOnPay(OnPayListener onPay) {
        payListener = onPay;
    }

    @Override
    public void activeOrHideWx(boolean toActive) {
        if (toActive) {
            mCheckWx.setImageResource(R.mipmap.ic_checkbox);
        } else {
            mCheckWx.setImageResource(R.mipmap.ic_uncheckbox);
        }

    }

    @Override
    public void activeOrHideAlipay(boolean toActive) {
        if (toActive) {
            mCheckAliPay.setImageResource(R.mipmap.ic_checkbox);
        } else {
            mCheckAliPay.setImageResource(R.mipmap.ic_uncheckbox);
        }
    }
}
