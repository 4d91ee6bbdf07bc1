/*
 * RecyclerView that tracks the playable rows currently attached and keeps only one of them playing
 * at a time. Attaching a PlayableHolder registers it with the PlayerManager, hands it its saved
 * playback position and, when enabled, lets it start itself. Detaching pauses it if needed, saves
 * its position and stops it. play pauses every other playing row before starting the chosen one.
 * The shared player and the playing media key and position are plain fields kept here through
 * accessors.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * 可以播放音视频条目的列表：条目显示时准备播放，离开时保存播放位置并停止；同一时间只播放一个条目
 */
public class VideoRecyclerView extends RecyclerView {

    private final PlayerManager playerManager = new PlayerManager();
    private PlayerStateManager playerStateManager;
    private ExoPlayer player;
    /**
     * 正在播放的条目的媒体键和位置；0、-1 表示没有
     */
    private int urlHash;
    private int autoPosition = -1;
    /** Whether a row that comes into view starts playing by itself (autoPlayIfNeeded). */
    private boolean autoPlayEnabled = true;

    public VideoRecyclerView(Context context) {
        super(context);
    }

    public VideoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerStateManager(PlayerStateManager playerStateManager) {
        this.playerStateManager = playerStateManager;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * 正在播放的条目共用的播放器
     */
    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public int getUrlHash() {
        return urlHash;
    }

    public int getAutoPosition() {
        return autoPosition;
    }

    public void setPlaying(int urlHash, int position) {
        this.urlHash = urlHash;
        this.autoPosition = position;
    }

    /**
     * 播放这个条目，先暂停其他正在播放的条目
     */
    public void play(PlayableHolder holder) {
        // Walks a snapshot, so changes to the manager while rows are paused do not disturb the
        // loop.
        for (PlayableHolder other : playerManager.getPlayableHolders()) {
            if (other != holder && other.isPlaying()) {
                other.pausePlayback();
            }
        }
        // A holder not yet attached to a list is attached first, with its saved position.
        if (holder.getRecyclerView() == null) {
            holder.attach(this, playbackInfo(holder));
        }
        playerManager.add(holder);
        holder.play();
    }

    /**
     * 暂停这个条目（用户暂停）
     */
    public void pausePlayer(PlayableHolder holder) {
        holder.pausePlayback();
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    /**
     * 条目不再播放：保存播放位置，移出当前条目
     */
    public void removePlayer(PlayableHolder holder) {
        // Nothing is saved without a state manager, or when the holder is not attached to a list.
        if (playerStateManager != null && holder.getRecyclerView() != null) {
            playerStateManager.savePlaybackInfo(holder.getPosition(), holder.getPlaybackInfo());
        }
        playerManager.remove(holder);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder viewHolder = getChildViewHolder(child);
        if (viewHolder instanceof PlayableHolder) {
            PlayableHolder holder = (PlayableHolder) viewHolder;
            playerManager.add(holder);
            holder.attach(this, playbackInfo(holder));
            // With auto-play off, rows attach without starting until play is called.
            if (autoPlayEnabled) {
                holder.autoPlayIfNeeded();
            }
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        ViewHolder viewHolder = getChildViewHolder(child);
        if (viewHolder instanceof PlayableHolder) {
            PlayableHolder holder = (PlayableHolder) viewHolder;
            // Order matters here: pause, save the position through removePlayer, and only then
            // stop playback.
            if (holder.isPlaying()) {
                holder.pausePlayback();
            }
            removePlayer(holder);
            holder.stopPlayback();
        }
        // Cleanup runs before super here, while on attach super runs first.
        super.onChildDetachedFromWindow(child);
    }

    private PlaybackInfo playbackInfo(PlayableHolder holder) {
        // For example, for a row at list position 5 this asks the state manager for position 5;
        // without a manager, the holder's own info is used.
        return playerStateManager != null ? playerStateManager.getPlaybackInfo(holder.getPosition()) : holder.getPlaybackInfo();
    }
}
