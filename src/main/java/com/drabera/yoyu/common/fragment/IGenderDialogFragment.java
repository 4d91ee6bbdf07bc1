/*
 * Codes the gender dialog sends to its listener, and the listener setter.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(GenderDialogFragment.class)
interface IGenderDialogFragment {
    int TYPE_MAN = 1;
    int TYPE_WOMAN = 2;
    int TYPE_NOT = 3;
    int TYPE_CANCEL = 4;

    void setOnGender(GenderDialogFragment.GenderSelectListener listener);
}
