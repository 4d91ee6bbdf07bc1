/*
 * View contract for the playing list, bound to PlayingFragment: a first page, further pages, a
 * last-item update and a scroll-to-top reload.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.PlayModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 玩起
 * <p>
 */

@Impl(PlayingFragment.class)
interface IPlayingFragment {

    void setData(List<PlayModel> list);

    void addNextData(List<PlayModel> items);

    void updateLastItem();

    void toTopAndLoad();
}
