/*
 * View contract for CancelDialogFragment: content text, a CancelListener, a cancel flag and the
 * CANCEL_ONE constant.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(CancelDialogFragment.class)
interface ICancelDialogFragment {

    int CANCEL_ONE = 1;

    void setContent(String content);

    void setOnCancel(CancelDialogFragment.CancelListener cancelListener);

    void setCancel(boolean cancel);
}
