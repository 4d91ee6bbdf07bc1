/*
 * Navigation dialog logic: init reads arguments; getLocation takes latitude then longitude.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(MapNavigationBiz.class)
public interface IMapNavigationBiz extends SKYIBiz {
    void init(Bundle bundle);

    void getLocation(double latitude, double longitude);
}
