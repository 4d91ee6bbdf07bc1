/*
 * View contract for DeleteDialogDialogFragment: title, cancel text and flag, an IDelete callback,
 * and setText and setTextColor taking an int type beside the TYPE_ constants.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(DeleteDialogDialogFragment.class)
interface IDeleteDialogDialogFragment {

    int TYPE_ONE = 1;

    int TYPE_TWO = 2;

    int TYPE_CANCEL = 3;

    void setOnDelete(DeleteDialogDialogFragment.IDelete iDelete);

    void setCancel(boolean cancel);

    void setTitle(String title);

    void setCancelText(String content);

    void setTextColor(int type, int color);

    void setText(int type, String content);
}
