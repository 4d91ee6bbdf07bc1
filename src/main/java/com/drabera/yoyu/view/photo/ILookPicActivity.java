package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;

@Impl(LookPicActivity.class)
interface ILookPicActivity {
    /**
     * Bundle keys shared by the starters and initData; changing one breaks reading the other side.
     */
    String IMAGES = "images";
    String CURRENT_IMAGE_INDEX = "current_image_index";
}
