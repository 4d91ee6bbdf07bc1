/*
 * Biz tied by @Impl to ShareDialogBiz, with Bundle keys KEY_TARGE, title, URL and summary; it
 * shares to QQ with an IUiListener, web, link or a targe code with a Bitmap, and downloadShareImg
 * runs under @Background(BackgroundType.HTTP).
 */
package com.drabera.yoyu.common.fragment;

import android.graphics.Bitmap;

import com.tencent.tauth.IUiListener;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(ShareDialogBiz.class)
public interface IShareDialogBiz extends SKYIBiz {

    String KEY_TARGE = "key_targe";
    String KEY_TITLE = "key_title";
    String KEY_URL = "key_url";
    String KEY_SUMMARY = "key_summary";

    void shareQQ(IUiListener iUiListener);

    void shareWeb();

    void shareLink();

    void share(int targe, Bitmap bitmap);

    @Background(BackgroundType.HTTP)
    void downloadShareImg(int targe);
}
