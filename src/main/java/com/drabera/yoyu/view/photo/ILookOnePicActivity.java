/*
 * Single-picture view contract; KEY names the bundle entry for the image URL.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;

@Impl(LookOnePicActivity.class)
interface ILookOnePicActivity {
    String KEY = "key_url";
}
