/*
 * View contract for TipDialogFragment: title, content, an ITip callback, a cancel flag, and button
 * text and colour set per int type beside TIP_LEFT and TIP_RIGHT.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(TipDialogFragment.class)
interface ITipDialogFragment {

    int TIP_LEFT = 1;

    int TIP_RIGHT = 2;

    void setContent(String content);

    void setBtnText(int type, String text);

    void setBtnTextColor(int type, int color);

    void setOnTip(TipDialogFragment.ITip iTip);

    void setCancel(boolean cancel);

    void setTitle(String title);
}
