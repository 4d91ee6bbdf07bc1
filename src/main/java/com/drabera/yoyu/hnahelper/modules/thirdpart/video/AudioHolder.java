/*
 * A list row that plays one audio item inline. bind shows the title, resets the position label,
 * shows the duration and loads a cover with Glide; reattachPlayer then decides whether the list's
 * currently playing item belongs to this row. A PlaybackController is created in attach and
 * dropped in stopPlayback, and getRecyclerView only returns a value while one exists. Rows are
 * told apart by urlHash, which is compared with the recycler view's own hash to find the playing
 * row. onPlay and play swap the bottom bar for the player view and ask the controller to play.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlaybackController;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlaybackInfo;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.SkyVideoUtil;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.VideoRecyclerView;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;

import jc.sky.view.adapter.recycleview.SKYHolder;

public class AudioHolder extends SKYHolder implements PlayableHolder {

    @BindView(R.id.player_view) VideoExoPlayerView videoView;
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_position) TextView tvPosition;
    @BindView(R.id.tv_duration) TextView tvDuration;

    /**
     * Hash of the item uri joined with the adapter position at bind time; for uri "a.mp3" at
     * position 2 it is the hash of "a.mp32". It is compared with the recycler view's playing hash
     * in reattachPlayer and stopPlayback.
     */
    protected int urlHash;
    Uri videoUri;
    /**
     * Null until attach; while null, getRecyclerView returns null, isPlaying returns false and
     * getPlaybackInfo returns a new PlaybackInfo.
     */
    PlaybackController playback;
    /**
     * Kept so a recycled row can cancel its previous cover load before starting another.
     */
    SimpleTarget<Bitmap> coverTarget;

    @Override
    public void bindData(Object data, int position) {
        bind((VideoModel) data, position);
    }

    public AudioHolder(View itemView) {
        super(itemView);
    }

    public void bind(VideoModel data, int position) {

        urlHash = (data.uri + getAdapterPosition()).hashCode();
        tvTitle.setText(data.title);
        videoUri = Uri.parse(data.uri);
        // The position label starts at zero on every bind, even when the row is reattached to a
        // playing item.
        tvPosition.setText(TimeUtils.formatMinuteSecond(0));
        tvDuration.setText(TimeUtils.formatMinuteSecond(data.duration));
        reattachPlayer();
        // Clearing the earlier target stops a late bitmap for a previous item from landing in this
        // recycled row.
        if (coverTarget != null) {
            Glide.clear(coverTarget);
        }
        coverTarget = Glide.with(ivCover.getContext())
          .load(data.coverUrl)
          .asBitmap()
          .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                  ivCover.setImageBitmap(resource);
              }
          });
    }

    /**
     * 为该holder重新attachPlayer
     */
    public boolean reattachPlayer() {
        boolean attached = false;
        // The row counts as the playing one only when it has a controller and the recycler view's
        // hash equals its own; otherwise it falls back to the cover.
        if (playback != null && playback.getRecyclerView() != null && playback.getRecyclerView().getUrlHash() == this.urlHash) {
            llBottom.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            if (getRecyclerView() != null) {
                // Hands the list's stored player to this row's view.
                videoView.setPlayer(getRecyclerView().getPlayer());
            }
            videoView.setHolder(this);
            videoView.show();
            attached = true;
        } else {
            showCover();
            // setHolder runs in both branches, so the player view always points at this row.
            videoView.setHolder(this);
        }
        return attached;
    }

    public void showCover() {
        // Shows the bottom bar, hides the player view and detaches its player by passing null.
        llBottom.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        videoView.hide();
        videoView.setPlayer(null);
    }

    @OnClick(R.id.fl_play) public void onPlay() {
        llBottom.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // Clearing paused lets play() pass its early return when the list calls back.
        getVideoModel().paused = false;

        if (playback != null) {
            if (getRecyclerView() != null) {
                // Stores this row's player on the list before asking the list to play this row.
                getRecyclerView().setPlayer(videoView.getPlayer());
            }
            playback.getRecyclerView().play(this);
        }
    }

    // ---------------  PlayableHolder 的接口

    @NonNull @Override public SKYHolder getHolder() {
        return this;
    }

    @NonNull @Override public VideoExoPlayerView getPlayerView() {
        return videoView;
    }

    @NonNull @Override public View getItemView() {
        return itemView;
    }

    @NonNull @Override public View getLayoutView() {
        return llBottom;
    }

    @NonNull @Override public PlaybackInfo getPlaybackInfo() {
        // With no controller, callers get fresh default info rather than null.
        return playback != null ? playback.getPlaybackInfo() : new PlaybackInfo();
    }

    @Override public void attach(@NonNull VideoRecyclerView recyclerView, @Nullable PlaybackInfo playbackInfo) {
        // The controller is built once per holder; later calls only prepare it again with the
        // given info.
        if (playback == null) {
            playback = new PlaybackController(recyclerView, this, videoUri);
        }
        playback.prepare(playbackInfo);
    }

    @Override public void play() {
        // 已暂停且已有播放器时不再播放
        if (getVideoModel().paused && videoView.getPlayer() != null) {
            return;
        }

        if (getRecyclerView() != null) {
            if (getRecyclerView().getAutoPosition() != getAdapterPosition()) {
                // 若自动播放的位置不是自己，则停止之前自动播放的位置
                VideoRecyclerView recyclerView = getRecyclerView();
                // The recycler view is read first because stopPlayback nulls playback, after which
                // getRecyclerView returns null. attach then builds a new controller, and
                // getPlaybackInfo returns default info since playback is already null.
                stopPlayback();
                attach(recyclerView, getPlaybackInfo());
            } else {
                // 若自动播放的位置是自己，则重置playback后重新attach
                VideoRecyclerView recyclerView = getRecyclerView();
                // Dropping the controller makes attach build a new one for the same row.
                playback = null;
                attach(recyclerView, getPlaybackInfo());
            }
            // Records this row as playing; reattachPlayer and stopPlayback compare against this
            // hash.
            getRecyclerView().setPlaying(urlHash, getAdapterPosition());
            getRecyclerView().setPlayer(videoView.getPlayer());
        }

        llBottom.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.show();

        if (playback != null) {
            playback.play();
        }
    }

    /**
     * Does nothing for this row type, so audio starts only through onPlay or play.
     */
    @Override public void autoPlayIfNeeded() {

    }

    @Override public VideoModel getVideoModel() {
        // An out-of-range position (for example -1 while detached, or an empty adapter) yields a
        // new blank VideoModel. Writes such as paused = false then change only that throwaway
        // object.
        return getAdapter().getItemCount() < 1
                || getAdapterPosition() < 0
                || getAdapterPosition() >= getAdapter().getItemCount()
                ? new VideoModel() : (VideoModel) getAdapter().getItem(getAdapterPosition());
    }

    @Override public void pausePlayback() {
        if (playback != null) {
            playback.pause();
        }
    }

    @Override public boolean isPlaying() {
        return playback != null && playback.isPlaying();
    }

    @Override public void stopPlayback() {

        if ((getRecyclerView() != null)) {
            // Finds the first row whose hash matches the list's playing hash and returns it to its
            // cover; later matches are not reset.
            for (PlayableHolder playableHolder : getRecyclerView().getPlayerManager().getPlayableHolders()) {
                if (playableHolder.getHolder() instanceof AudioHolder) {
                    if (((AudioHolder) playableHolder.getHolder()).getUrlHash() == getRecyclerView().getUrlHash()) {
                        ((AudioHolder) playableHolder.getHolder()).showCover();
                        break;
                    }
                }
            }
            // Hash 0 and position -1 mark that nothing is playing.
            getRecyclerView().setPlaying(0, -1);
        }

        // Releasing and nulling the controller makes the next attach start from a new one.
        if (playback != null) {
            playback.release();
            playback = null;
        }
    }

    @Override public boolean isMostlyVisible() {
        // The row counts as mostly visible at 85% or more; for example, 170 of 200 pixels visible
        // gives 0.85 and passes.
        return SkyVideoUtil.getVisibleRatio(this, itemView.getParent()) >= 0.85;
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    @Override public VideoRecyclerView getRecyclerView() {
        return playback == null ? null : playback.getRecyclerView();
    }

    @Override public String toString() {
        return "ExoPlayer{" +
                hashCode() +
                " " + getAdapterPosition() +
                "}";
    }

    @Override
    public int getUrlHash() {
        return urlHash;
    }
}
