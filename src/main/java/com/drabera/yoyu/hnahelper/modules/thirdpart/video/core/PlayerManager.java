/*
 * Keeps a list of playable rows without duplicates. Only code in this package may add or remove
 * rows, while callers read a copy that later changes do not affect.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表中当前显示着的可播放条目
 */
public class PlayerManager {

    private final List<PlayableHolder> playableHolders = new ArrayList<>();

    /**
     * 当前的条目（副本，遍历时可以移除）
     */
    public List<PlayableHolder> getPlayableHolders() {
        return new ArrayList<>(playableHolders);
    }

    void add(PlayableHolder holder) {
        if (!playableHolders.contains(holder)) {
            playableHolders.add(holder);
        }
    }

    void remove(PlayableHolder holder) {
        playableHolders.remove(holder);
    }
}
