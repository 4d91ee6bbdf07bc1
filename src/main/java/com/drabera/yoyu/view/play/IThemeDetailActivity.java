/*
 * Display calls for the theme detail screen: header texts, an optional user block, the detail
 * list, focus and favourite state, and share data. KEY_ID names a Bundle key.
 */
package com.drabera.yoyu.view.play;

import com.drabera.yoyu.view.play.model.ThemeDetailModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ThemeDetailActivity.class)
interface IThemeDetailActivity {
    String KEY_ID = "key_id";

    void hideUser();

    void setTop(String title, String subTitle);

    void setUser(String icon, String title);

    void setData(List<ThemeDetailModel> list);

    void switchFocus(boolean isFouce);

    void switchFav(boolean isFouce);

    void setShareData(String title, String text, String url, String imageUrl);
}
