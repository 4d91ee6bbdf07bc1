/*
 * Codes for the more dialog's edit, delete and cancel actions, and the listener setter.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(MoreDialogFragment.class)
interface IMoreDialogFragment {
    int TYPE_EDIT = 1;
    int TYPE_DELETE = 2;
    int TYPE_CANCEL = 3;

    void setOnMore(MoreDialogFragment.IMore listener);
}
