package com.drabera.yoyu.view.home.fragment;

import android.support.v4.app.DialogFragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;
import sky.Repeat;

@Impl(DiscoverVPBiz.class)
public interface IDiscoverVPBiz extends SKYIBiz {

    @Background(BackgroundType.SINGLEWORK)
    @Repeat(true)
    void loadTab();

    void loadTabUpdate(int categoryId, String categoryName);

    void changeSubscribeState(long channelId, int state);

    void changePraiseState(long channelId, int state);

    void changeCollectState(long channelId, int state);

    void goTop();

    void loadTapAll();

    void scrollPositionIndex(long channelId);

    void changeLookState(long channelId);

    void loadDefault();

    /**
     * The city dialog that shows over the discover page, null once it is closed.
     */
    void getDialogFragment(DialogFragment cityDialog);

    /**
     * The position of the city picked in the city dialog.
     */
    void setSelectCityPosition(int position);

    /**
     * Blacklist requests are sent on the HTTP background thread.
     */
    @Background(BackgroundType.HTTP)
    void contentAddBlacklist(long contentId, long sourceId, int position);

    @Background(BackgroundType.HTTP)
    void sourceAddBlacklist(long sourcerId, long contentId, int position);
}
