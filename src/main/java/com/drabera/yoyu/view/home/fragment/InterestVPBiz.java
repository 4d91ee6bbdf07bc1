/*
 * Passes selectSubscribe straight to the pager view, which switches to page 0.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.SKYBiz;

class InterestVPBiz extends SKYBiz<IInterestVPFragment> implements IInterestVPBiz {

    @Override
    public void selectSubscribe() {
        ui().selectSubscribe();
    }
}
