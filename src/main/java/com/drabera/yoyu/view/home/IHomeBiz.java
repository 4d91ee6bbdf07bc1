/*
 * Declares the home-screen logic that HomeBiz implements, covering tab selection, tab badges,
 * push, splash and shared-link routing, subscription merging and city change.
 */
package com.drabera.yoyu.view.home;

import android.net.Uri;

import com.drabera.yoyu.http.response.CityBaseModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(HomeBiz.class)
public interface IHomeBiz extends SKYIBiz {

    void setSelectTabMyInfo();

    void selectMyInfoGotoOderList();

    void setSelectHome();

    void setSelectSubscribe();

   void pushGoto();

    void splashGoto();

    void checkTip();

    /**
     * Runs on the framework's work background thread rather than the caller's.
     */
    @Background(BackgroundType.WORK)
    void showH5New();

    void loadDefault();

    void setMyTabTip(int canNotHandleOrderCount);

    int getInitIndex();

    void intentPoi();


    /**
     * Runs on the HTTP background thread, since the implementation performs the merge request and
     * waits for its body.
     */
    @Background(BackgroundType.HTTP)
    void mergeSubscribe(int type,int subscribeType);

    boolean isTipPoi();

    void setSelectPrice();


    void checkLocation();


    void checkShareIntent(Uri data);


    void checkShowChangeCity(CityBaseModel cityModel);
}
