package com.drabera.yoyu.view.photo.fragment;

import jc.sky.core.SKYBiz;

/**
 * This biz only relays newLabel to the fragment UI and adds no logic of its own.
 */
class LookPicFragmentBiz extends SKYBiz<ILookPicFragment> implements ILookPicFragmentBiz {
    @Override
    public void newLabel(String label, String desc, long addTime) {
        ui().newLabel(label,desc,addTime);
    }
}
