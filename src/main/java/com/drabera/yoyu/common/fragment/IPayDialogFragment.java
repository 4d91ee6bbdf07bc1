/*
 * View contract for PayDialogFragment: an OnPayListener, the activeOrHideWx and activeOrHideAlipay
 * switches, and three TYPE_ codes.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(PayDialogFragment.class)
interface IPayDialogFragment {

    int TYPE_WX = 1;
    int TYPE_ALIPAY = 2;
    int TYPE_SUBMIT = 3;

    void setOnPay(PayDialogFragment.OnPayListener onPayListener);

    void activeOrHideWx(boolean visibility);

    void activeOrHideAlipay(boolean visibility);
}
