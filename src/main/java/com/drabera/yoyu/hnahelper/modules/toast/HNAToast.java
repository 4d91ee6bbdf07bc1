/*
 * Supplies the layout and text binding for the app's custom toast: layoutId names the
 * fragment_toast layout and init writes the message into its tv_content TextView.
 */
package com.drabera.yoyu.hnahelper.modules.toast;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drabera.yoyu.R;

import jc.sky.modules.toast.SKYCusomToast;

/**
 * 自定义的土司提示，统一使用小土司
 */
public class HNAToast extends SKYCusomToast {

    @Override
    public int layoutId() {
        return R.layout.fragment_toast;
    }

    @Override
    public void init(View customView, String value) {
        ((TextView) ButterKnife.findById(customView, R.id.tv_content))
                .setText(value);
    }
}
