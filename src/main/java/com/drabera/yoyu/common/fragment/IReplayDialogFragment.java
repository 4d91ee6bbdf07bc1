/*
 * View contract for ReplayDialogFragment: cover and show-or-hide visibility ints, hint text,
 * close, and showFailedText by index.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(ReplayDialogFragment.class)
interface IReplayDialogFragment {

    void showCover(int visibility);

    void showOrHide(int visibility);

    void setHint(String hint);

    void close();

    void showFailedText(int index);
}
