package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import jc.sky.core.Impl;

@Impl(LookPicActivity.class)
interface ILookPicActivity {
    /**
     * Bundle keys shared by the starters and initData; changing one breaks reading the other side.
     */
    String IMAGES = "images";
    String CURRENT_IMAGE_INDEX = "current_image_index";
    /** Picking a post's pictures: labels, the cover, and on to the post (the cover's index). */
    String PICK = "pick";
    String COVER = "cover";

    /** The page that is shown. */
    LookPicFragment getFragment();
}
