/*
 * View contract that lets InterestVPBiz move InterestVPFragment's pager to page 0.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;

@Impl(InterestVPFragment.class)
interface IInterestVPFragment {

    void selectSubscribe();
}
