/*
 * Per-list-position store that VideoRecyclerView writes to when a row leaves and reads from when a
 * row is attached.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;

/**
 * 按列表位置保存和取回播放位置（由列表的适配器实现）
 */
public interface PlayerStateManager {

    void savePlaybackInfo(int position, @NonNull PlaybackInfo info);

    @NonNull
    PlaybackInfo getPlaybackInfo(int position);

    /**
     * 等待恢复播放的位置，没有时为null
     */
    @Nullable
    Collection<Integer> getPendingPositions();
}
