/*
 * Business side of the more dialog; initBiz only calls the SKYBiz version and adds nothing.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;

import jc.sky.core.SKYBiz;

class MoreDialogBiz extends SKYBiz<IMoreDialogFragment> implements IMoreDialogBiz {
    @Override
    protected void initBiz(Bundle savedInstanceState) {
        super.initBiz(savedInstanceState);
    }
}
