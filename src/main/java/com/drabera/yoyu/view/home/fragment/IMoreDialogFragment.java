/*
 * View contract for the more dialog; close dismisses the dialog and allows state loss.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;

@Impl(MoreDialogFragment.class)
interface IMoreDialogFragment {


    void close();
}
