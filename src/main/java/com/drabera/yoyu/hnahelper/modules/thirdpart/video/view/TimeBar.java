/*
 * Declares the drag callbacks: DefaultTimeBar calls start on touch-down, move on each drag step,
 * and stop once when the drag ends.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.view;

/**
 * 进度条：拖动进度时通知监听者
 */
public interface TimeBar {

    /**
     * 拖动开始、拖动中（当前拖到的位置）和拖动结束（最后的位置，是否取消）
     */
    interface OnScrubListener {
        void onScrubStart(DefaultTimeBar timeBar);

        void onScrubMove(DefaultTimeBar timeBar, long position);

        void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled);
    }
}
