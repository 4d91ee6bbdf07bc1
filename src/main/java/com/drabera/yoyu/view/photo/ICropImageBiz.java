/*
 * Crop biz contract whose upload method is marked for the framework's HTTP background pool.
 */
package com.drabera.yoyu.view.photo;

import android.graphics.Bitmap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(CropImageBiz.class)
public interface ICropImageBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void uploadAvater(Bitmap bitmap);
}
