/*
 * Helper for measuring how much of a list row is on screen.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.view.View;
import android.view.ViewParent;

/**
 * 播放条目的工具方法
 */
public final class SkyVideoUtil {

    private SkyVideoUtil() {
    }

    /**
     * 条目在列表（条目的父视图）中可见部分的高度占比，0 到 1
     */
    public static float getVisibleRatio(PlayableHolder holder, ViewParent parent) {
        View itemView = holder.getItemView();
        if (itemView.getHeight() <= 0 || !(parent instanceof View)) {
            return 0;
        }
        int top = Math.max(itemView.getTop(), 0);
        int bottom = Math.min(itemView.getBottom(), ((View) parent).getHeight());
        // For example, an item with top -50, bottom 150 and height 200 in a 400-pixel parent gives
        // 150 / 200 = 0.75; an item wholly outside gives 0.
        return Math.max(bottom - top, 0) / (float) itemView.getHeight();
    }
}
