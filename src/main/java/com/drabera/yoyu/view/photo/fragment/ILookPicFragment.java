package com.drabera.yoyu.view.photo.fragment;

import jc.sky.core.Impl;

/**
 * These keys name the fragment arguments written in newInstance and read back in initData and
 * buildAfter.
 */
@Impl(LookPicFragment.class)
interface ILookPicFragment {
    String IMAGE_URI = "image_uri";
    String IMAGE_POSITION = "image_position";

    public void setImage(String imageUri);

    /** Puts a new label on the picture where it was last tapped (labelType: its dimension). */
    void newLabel(String label, String desc, long labelType);
}
