/*
 * Location dialog logic; init reads the dialog's argument bundle.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(LocationBiz.class)
public interface ILocationBiz extends SKYIBiz {
    void init(Bundle bundle);
}
