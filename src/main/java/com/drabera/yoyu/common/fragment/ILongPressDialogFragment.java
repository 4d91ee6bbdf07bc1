/*
 * View contract for LongPressDialogFragment: an OnPressListener, a cancel flag, and setText taking
 * an int type beside TYPE_ONE to TYPE_THREE.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(LongPressDialogFragment.class)
interface ILongPressDialogFragment {

    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;

    void setOnPress(LongPressDialogFragment.OnPressListener onPressListener);

    void setCancel(boolean cancel);

    void setText(int type, String text);
}
