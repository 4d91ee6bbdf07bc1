/*
 * View contract through which InterestBiz hands the built interest rows to InterestFragment.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.InterestModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(InterestFragment.class)
interface IInterestFragment {

    void setItems(List<InterestModel> data);
}
