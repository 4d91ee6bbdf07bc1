/*
 * Extends ILookPicBiz with newLabel, bound to LookPicFragmentBiz through @Impl.
 */
package com.drabera.yoyu.view.photo.fragment;

import jc.sky.core.Impl;

@Impl(LookPicFragmentBiz.class)
public interface ILookPicFragmentBiz extends ILookPicBiz {
    void newLabel(String label, String desc, long addTime);
}
