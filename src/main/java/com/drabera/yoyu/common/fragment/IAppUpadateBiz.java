/*
 * Biz calls behind the app update dialog, tied by @Impl to AppUpadateBiz: init from saved state,
 * and update with a FragmentManager.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(AppUpadateBiz.class)
public interface IAppUpadateBiz extends SKYIBiz {

    void update(FragmentManager fragmentManager);

    void init(Bundle savedInstanceState);
}
