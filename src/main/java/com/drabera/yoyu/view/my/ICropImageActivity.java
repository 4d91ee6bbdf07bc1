/*
 * Crop screen contract holding close and a shared key string, KEY_URL.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(CropImageActivity.class)
interface ICropImageActivity {
    String KEY_URL = "key_url";

    void close();
}
