/*
 * newLabel passes label, desc and addTime unchanged to ui().newLabel.
 */
package com.drabera.yoyu.view.photo.fragment;

class LookPicFragmentBiz extends LookPicBiz implements ILookPicFragmentBiz {
    @Override
    public void newLabel(String label, String desc, long addTime) {
        ui().newLabel(label,desc,addTime);
    }
}
