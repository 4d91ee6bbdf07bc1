/*
 * Mutable pair of a window index and a millisecond position; the no-argument constructor leaves
 * both at 0, the start of the first window.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

/**
 * 播放到的位置：窗口序号和毫秒位置，列表滚动后恢复播放时使用
 */
public class PlaybackInfo {

    public int resumeWindow;

    public long resumePosition;

    public PlaybackInfo() {
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }
}
