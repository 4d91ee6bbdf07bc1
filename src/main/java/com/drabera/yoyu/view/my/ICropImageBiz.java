/*
 * uploadAvater is marked for the HTTP background type, under which CropImageBiz makes its blocking
 * upload and update calls.
 */
package com.drabera.yoyu.view.my;

import android.graphics.Bitmap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(CropImageBiz.class)
public interface ICropImageBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void uploadAvater(Bitmap bitmap);
}
