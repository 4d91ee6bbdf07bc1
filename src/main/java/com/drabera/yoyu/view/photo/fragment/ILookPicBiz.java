/*
 * Declares saving a viewed picture, either as a bitmap or as raw GIF bytes; each is annotated for
 * WORK background execution.
 */
package com.drabera.yoyu.view.photo.fragment;

import android.graphics.Bitmap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(LookPicBiz.class)
public interface ILookPicBiz extends SKYIBiz {
    @Background(BackgroundType.WORK)
    void savetPhoto(Bitmap photo);

    @Background(BackgroundType.WORK)
    void savetGif(byte[] photo);
}
