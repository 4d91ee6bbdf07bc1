/*
 * Crop screen contract: close, plus the intent key for the image URL.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;

@Impl(CropImageActivity.class)
interface ICropImageActivity {
    void close();
    String KEY_URL = "key_url";
}
