/*
 * Business entry whose implementation passes selectSubscribe to the pager view.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(InterestVPBiz.class)
public interface IInterestVPBiz extends SKYIBiz {

    void selectSubscribe();
}
