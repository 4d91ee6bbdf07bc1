/*
 * View contract for ToastDialogFragment: a long time, content text and an IToastCallBack.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(ToastDialogFragment.class)
interface IToastDialogFragment {

    void setTime(long time);

    void setContent(String content);

    void setCallBack(ToastDialogFragment.IToastCallBack iToastCallBack);
}
