package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

/**
 * Provides the dimensions of a video.
 */
public interface PlayerDimensions {

    /**
     * Paired with getVideoHeight. Both are read through separate calls.
     */
    int getVideoWidth();

    int getVideoHeight();

}
