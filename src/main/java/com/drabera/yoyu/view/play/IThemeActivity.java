package com.drabera.yoyu.view.play;

import com.drabera.yoyu.http.response.HomePageModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ThemeActivity.class)
interface IThemeActivity {
    /**
     * Bundle key for the theme id, read as a long.
     */
    String KEY_TID = "key_tid";
    /**
     * Bundle key for a flag telling the screen to return to Home's first tab when closed.
     */
    String KEY_BOOL = "isToHome";

    void setData(List<HomePageModel.ContentEntity> list);

    void addNextData(List<HomePageModel.ContentEntity> list);

    void setTop(String url, String title, String subTitle, boolean isLike);

    void updateLastItem();

    void setShareData(String title, String text, String url, String imageUrl);

    void udpateItem(HomePageModel.ContentEntity entity, int pos);

    void switchFav(boolean isLike);

    void goTop();
}
