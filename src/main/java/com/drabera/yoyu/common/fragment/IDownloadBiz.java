/*
 * Calls DownloadDialogFragment makes on its biz, DownloadBiz: init and download at start, the two
 * click handlers, and is() for labels.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(DownloadBiz.class)
public interface IDownloadBiz extends SKYIBiz {

    void init(Bundle savedInstanceState);

    @Background(BackgroundType.HTTP)
    void download();

    void handleLeft();

    void handleRight();

    boolean is();
}
