/*
 * Drives an on-screen playback control overlay for a list item that plays video or audio through
 * an ExoPlayer. setHolder and setPlayer supply the list holder and the player. The inner
 * PlayerListener receives both player events and time-bar scrub events and funnels them into
 * updatePlaybackState, updateProgressEnabled and updateProgress, which redraw the buttons, time
 * labels and time bar. Button clicks go through onViewClicked, which checks the network and may
 * ask through a tip dialog before resuming, retrying or reloading via the holder and its list
 * view. The attached flag gates every UI update and the two posted Runnables, so nothing is drawn
 * until onAttachedToWindow or attach has run.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.AudioHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.VideoHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.PlayableHolder;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.core.VideoRecyclerView;
import com.drabera.yoyu.view.article.ArticleVPActivity;

import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

import jc.sky.view.adapter.recycleview.SKYHolder;

/**
 * Controls one holder (skyPlayer) and one ExoPlayer at a time. The click handlers use skyPlayer
 * without checking it, so setHolder or setSkyPlayer must be called before any button is pressed.
 */
public class VideoControl extends FrameLayout {
    /**
     * Passes each call straight to the player when it is non-null and returns true even when the
     * player is null. With this dispatcher, seekWindowTo never falls back to its own progress
     * resync.
     */
    public static final SeekDispatcher defaultSeekDispatcher =
            new SeekDispatcher() {
                @Override
                public boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady) {
                    if (player != null)
                        player.setPlayWhenReady(playWhenReady);
                    return true;
                }

                @Override
                public boolean dispatchSeek(ExoPlayer player, int windowIndex, long positionMs) {
                    if (player != null)
                        player.seekTo(windowIndex, positionMs);
                    return true;
                }
            };
    @BindView(R.id.exo_duration)
    TextView exoDuration;
    @Nullable
    @BindView(R.id.exo_full_screen)
    ImageView exoFullScreen;//全屏
    @BindView(R.id.exo_pause)
    ImageView exoPause;
    @BindView(R.id.exo_play)
    ImageView exoPlay;
    @BindView(R.id.exo_position)
    TextView exoPosition;
    @BindView(R.id.exo_progress)
    DefaultTimeBar exoProgress;
    @BindView(R.id.exo_reload)
    LinearLayout exoReload;
    @BindView(R.id.exo_retry)
    LinearLayout exoRetry;
    @Nullable
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @Nullable
    @BindView(R.id.progress_loading)
    ProgressBar progressLoading;
    /**
     * The list holder this overlay controls. Its video model carries the paused and completed
     * flags that the click handlers and updatePlaybackState read and write.
     */
    private PlayableHolder skyPlayer;
    private ExoPlayer player;
    /**
     * multiWindowActive is recomputed in updateMultiWindowMode from multiWindowEnabled and from
     * whether the timeline is seekable. When it is true, progress and seeks span every window of
     * the timeline.
     */
    private boolean multiWindowEnabled;
    private boolean multiWindowActive;
    /**
     * Gates updatePlaybackState, updateProgressEnabled, updateProgress and the posting of
     * hideAction. onAttachedToWindow or attach sets it, and onDetachedFromWindow or detach clears
     * it.
     */
    private boolean attached;
    /**
     * True while the user drags the time bar, so that updateProgress stops overwriting the
     * position text that onScrubMove is writing.
     */
    private boolean scrubbing;
    /**
     * Set in onPlayerError for video holders and cleared once updatePlaybackState sees the player
     * playing. While it is set, updatePlaybackState keeps the reload panel visible and hides the
     * play button.
     */
    private boolean reloadPending;//等待重新加载
    /**
     * Uptime at which the overlay should auto-hide, or the unset value when no hide is pending.
     * onAttachedToWindow reads it to re-post or run the hide after a reattach.
     */
    private long hideAtMs;
    /**
     * Re-posted by updateProgress itself, so the labels refresh about once a second while playing;
     * hide and detach remove it.
     */
    private final Runnable updateProgressAction =
            new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
    private final Runnable hideAction =
            new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            };
    /**
     * Step sizes for the rewind and fast-forward media keys; a value of 0 or less makes that key a
     * no-op. showTimeoutMs is the auto-hide delay used by scheduleHide.
     */
    private int rewindMs = 5000;
    private int fastForwardMs = 15000;
    private int showTimeoutMs = 3000;
    /**
     * Scratch objects reused by Timeline.getPeriod and getWindow, so the loops over the timeline
     * allocate nothing.
     */
    private final Timeline.Period period = new Timeline.Period();
    private final Timeline.Window window = new Timeline.Window();
    /**
     * One buffer and formatter are shared by every Util.getStringForTime call for the position and
     * duration labels.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Grows by doubling in updateProgress and keeps its size between calls; only the first
     * adGroupCount entries are valid on any one pass.
     */
    private long[] adGroupTimesMs = new long[0];
    PlayerListener playerListener = new PlayerListener();
    private SeekDispatcher seekDispatcher = defaultSeekDispatcher;


    public PlayableHolder getSkyPlayer() {
        return skyPlayer;
    }

    /**
     * Shows the full-screen button only for video holders; the AudioHolder branch does nothing.
     * The holder is always cast to PlayableHolder, so a holder of any other non-null type throws
     * ClassCastException.
     */
    public void setHolder(SKYHolder holder) {
        if (holder instanceof VideoHolder) {
            exoFullScreen.setVisibility(VISIBLE);
        } else if (holder instanceof AudioHolder) {

        }
        setSkyPlayer(((PlayableHolder) holder));
    }

    public void setSkyPlayer(PlayableHolder skyPlayer) {
        this.skyPlayer = skyPlayer;
    }

    /**
     * defStyleAttr is used as the layout resource to inflate, not as a style attribute; the
     * two-argument constructor passes R.layout.view_video_control. The time bar listener is set
     * here, so scrub events reach PlayerListener even before a player is set.
     */
    public VideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(defStyleAttr, this);
        // This layout takes focus only when none of its child buttons wants it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        ButterKnife.bind(this, view);
        exoProgress.setListener(playerListener);
    }

    public VideoControl(Context context) {
        this(context, null);
    }

    public VideoControl(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_video_control);
    }

    /**
     * Shows a tip dialog with an empty left button label. Both button indexes 1 and 2 only hide
     * the dialog, and any other index is ignored.
     */
    public void showBadNetDialog() {
        HNAHelper.display(IDialogDisplay.class).showTipDialog(getContext().getString(R.string.title_bad_net),
                getContext().getString(R.string.tip_bad_net),
                "",
                getContext().getString(R.string.know),
                R.color.yellow,
                true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int i) {
                        switch (i) {
                            case 1:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.exo_play, R.id.exo_pause, R.id.exo_retry, R.id.exo_reload, R.id.exo_full_screen})
    @Optional
    public void onViewClicked(View view) {
        // Network availability is read once, before the switch, and reused by the play, retry and
        // reload branches.
        final boolean isNetConn = APPUtils.isNetworkAvailable();
        switch (view.getId()) {
            case R.id.exo_pause: {
                // paused is set here and cleared again by play, retry and reload.
                skyPlayer.getVideoModel().paused = true;
                skyPlayer.getRecyclerView().pausePlayer(skyPlayer);
                break;
            }
            // Play, retry and reload follow the same pattern. With no network, the bad-network
            // dialog shows and nothing else happens. On a non-Wi-Fi connection, a data-usage
            // dialog appears: button 2 performs the action, and button 1 only closes the dialog.
            // On Wi-Fi, the action runs at once.
            case R.id.exo_play: {
                if (!isNetConn) {
                    showBadNetDialog();
                    return;
                }
                if (!APPUtils.isWifiConnected(HNAHelper.getInstance())) {
                    String flowTitle = getContext().getString(R.string.title_flow);
                    HNAHelper.display(IDialogDisplay.class).showTipDialog(flowTitle,
                            getContext().getString(R.string.tip_flow),
                            getContext().getString(R.string.flow_left),
                            getContext().getString(R.string.flow_right),
                            R.color.yellow,
                            true, new TipDialogFragment.ITip() {
                                @Override
                                public void onButtonClick(int i) {
                                    switch (i) {
                                        case 1:
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            break;
                                        case 2:
                                            // Button 2 is the confirming choice; it clears paused
                                            // and resumes through the list view, the same as the
                                            // Wi-Fi branch below.
                                            skyPlayer.getVideoModel().paused = false;
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            skyPlayer.getRecyclerView().play(skyPlayer);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                } else {//wifi网路
                    skyPlayer.getVideoModel().paused = false;
                    skyPlayer.getRecyclerView().play(skyPlayer);
                }
                break;
            }
            // Retry restarts an item that has ended. It clears completed and paused and turns list
            // auto-play back on, undoing what updatePlaybackState set at the end. Then it stops
            // the holder, re-attaches it with its saved playback info and plays it.
            case R.id.exo_retry: {
                if (!isNetConn) {//无网络
                    showBadNetDialog();
                    return;
                }
                if (!APPUtils.isWifiConnected(HNAHelper.getInstance())) {//流量播放
                    String flowTitle = getContext().getString(R.string.title_flow);
                    HNAHelper.display(IDialogDisplay.class).showTipDialog(flowTitle,
                            getContext().getString(R.string.tip_flow),
                            getContext().getString(R.string.flow_left),
                            getContext().getString(R.string.flow_right),
                            R.color.yellow,
                            true, new TipDialogFragment.ITip() {
                                @Override
                                public void onButtonClick(int i) {
                                    switch (i) {
                                        case 1:
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            break;
                                        case 2:
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            skyPlayer.getVideoModel().completed = false;
                                            skyPlayer.getVideoModel().paused = false;
                                            if (skyPlayer.getRecyclerView() != null)
                                                skyPlayer.getRecyclerView().setAutoPlayEnabled(true);
                                            // The list view is read before stopPlayback and passed
                                            // back to attach, so the holder is attached to the
                                            // same list again.
                                            VideoRecyclerView recyclerView = skyPlayer.getRecyclerView();
                                            skyPlayer.stopPlayback();
                                            skyPlayer.attach(recyclerView, skyPlayer.getPlaybackInfo());
                                            // In this data-usage path the holder plays itself
                                            // directly, while the Wi-Fi path below asks the list
                                            // view to play it.
                                            skyPlayer.play();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                } else {//wifi网路
                    skyPlayer.getVideoModel().completed = false;
                    skyPlayer.getVideoModel().paused = false;
                    if (skyPlayer.getRecyclerView() != null)
                        skyPlayer.getRecyclerView().setAutoPlayEnabled(true);
                    VideoRecyclerView recyclerView = skyPlayer.getRecyclerView();
                    skyPlayer.stopPlayback();
                    skyPlayer.attach(recyclerView, skyPlayer.getPlaybackInfo());
                    skyPlayer.getRecyclerView().play(skyPlayer);
                }
                break;
            }
            // Reload follows a player error. Unlike retry, it neither stops playback nor clears
            // completed. It re-attaches the holder to its current list view with the saved
            // playback info, plays, and hides the reload panel.
            case R.id.exo_reload: {
                if (!isNetConn) {
                    showBadNetDialog();
                    return;
                }
                if (!APPUtils.isWifiConnected(HNAHelper.getInstance())) {//流量
                    String flowTitle = getContext().getString(R.string.title_flow);
                    HNAHelper.display(IDialogDisplay.class).showTipDialog(flowTitle,
                            getContext().getString(R.string.tip_flow),
                            getContext().getString(R.string.flow_left),
                            getContext().getString(R.string.flow_right),
                            R.color.yellow,
                            true, new TipDialogFragment.ITip() {
                                @Override
                                public void onButtonClick(int i) {
                                    switch (i) {
                                        case 1:
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            break;
                                        case 2:
                                            HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                            skyPlayer.getVideoModel().paused = false;
                                            skyPlayer.attach(skyPlayer.getRecyclerView(), skyPlayer.getPlaybackInfo());
                                            skyPlayer.play();
                                            if (exoReload != null)
                                                exoReload.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                } else {//wifi
                    skyPlayer.getVideoModel().paused = false;
                    skyPlayer.attach(skyPlayer.getRecyclerView(), skyPlayer.getPlaybackInfo());
                    skyPlayer.getRecyclerView().play(skyPlayer);
                    if (exoReload != null)
                        exoReload.setVisibility(View.GONE);
                }
                break;
            }
            // Toggles orientation based on the current configuration. Landscape requests portrait
            // and shows the expand icon, while portrait requests landscape and shows the shrink
            // icon. Nothing happens unless an ArticleVPActivity is found, and that activity
            // receives this holder before the orientation request.
            case R.id.exo_full_screen: {
                if (HNAHelper.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ArticleVPActivity articleVPActivity = (ArticleVPActivity) HNAHelper.screenHelper().getActivityOf(ArticleVPActivity.class);
                    if (articleVPActivity != null) {
                        articleVPActivity.setVideoController(skyPlayer);
                        HNAHelper.screenHelper().getCurrentIsRunningActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (exoFullScreen != null)
                            exoFullScreen.setBackgroundResource(R.mipmap.video_extend);
                    }
                } else if (HNAHelper.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ArticleVPActivity articleVPActivity = (ArticleVPActivity) HNAHelper.screenHelper().getActivityOf(ArticleVPActivity.class);
                    if (articleVPActivity != null) {
                        articleVPActivity.setVideoController(skyPlayer);
                        HNAHelper.screenHelper().getCurrentIsRunningActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (exoFullScreen != null)
                            exoFullScreen.setBackgroundResource(R.mipmap.video_shrink);
                    }
                }
                break;
            }
        }
    }

    /**
     * Moves the listener from the old player to the new one, so events from a replaced player stop
     * reaching this overlay. Passing the same player again does nothing; passing null unhooks the
     * old player and refreshes with no player.
     */
    public void setPlayer(ExoPlayer player) {
        if (this.player != player) {
            if (this.player != null)
                this.player.removeListener(playerListener);
            this.player = player;
            if (player != null)
                player.addListener(playerListener);
            refresh();
        }
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        // Playback state is redrawn only when there is a player. Progress is always redrawn, and
        // it shows zeros when there is no player.
        if (player != null) {
            updatePlaybackState(player.getPlaybackState());
        }
        updateProgressEnabled();
        updateProgress();
    }

    /**
     * 播放状态
     */
    private void updatePlaybackState(final int state) {
        if (!attached)
            return;
        // A video holder whose model is completed is left alone, so the retry panel set when it
        // ended stays up until retry clears completed.
        if (skyPlayer == null ||
                !(skyPlayer.getHolder() instanceof VideoHolder) ||
                !skyPlayer.getVideoModel().completed) {
            boolean playing = false; //是否播放
            if (player != null)
                playing = player.getPlayWhenReady();
            // 3: ready, 4: ended
            switch (state) {
                case 3: {
                    if (progressLoading != null)
                        progressLoading.setVisibility(GONE);
                    break;
                }
                // For any state other than ready: if playWhenReady is true and the state is not
                // ended, playback is buffering. In that case the spinner and pause button show,
                // the other panels hide, and the method returns early. Otherwise the spinner hides
                // and the normal button logic below runs.
                default: {//正在加载
                    if (!playing || state == 4) {
                        if (progressLoading != null)
                            progressLoading.setVisibility(GONE);
                        break;
                    }
                    if (progressLoading != null)
                        progressLoading.setVisibility(VISIBLE);
                    exoPlay.setVisibility(GONE);
                    if (exoRetry != null)
                        exoRetry.setVisibility(GONE);
                    if (exoReload != null)
                        exoReload.setVisibility(GONE);
                    exoPause.setVisibility(VISIBLE);
                    return;
                }
            }
            // Becomes true when the play button has focus while playing, or the pause button has
            // focus while not playing; requestPlayFocus then moves focus.
            boolean requestPlayPauseFocus = false;
            // Play button.
            if (exoPlay != null) {
                requestPlayPauseFocus |= playing && exoPlay.isFocused();
                // The control strip (llControl) is shown only while playing; when playback is not
                // running, the large play button takes its place.
                if (playing) {
                    exoPlay.setVisibility(GONE);
                    if (llControl != null)
                        llControl.setVisibility(VISIBLE);
                } else {
                    exoPlay.setVisibility(VISIBLE);
                    if (llControl != null)
                        llControl.setVisibility(GONE);
                }
            }
            // Pause button.
            if (exoPause != null) {
                requestPlayPauseFocus |= !playing && exoPause.isFocused();
                if (playing) {
                    reloadPending = false;
                }
                // Audio holders show pause only while playing, while video holders keep the pause
                // button visible in both cases.
                if (skyPlayer != null && skyPlayer.getHolder() != null && skyPlayer.getHolder() instanceof AudioHolder) {//音频
                    exoPause.setVisibility(playing ? VISIBLE : GONE);
                } else
                    exoPause.setVisibility(VISIBLE);

            }
            if (requestPlayPauseFocus) {
                requestPlayFocus();
            }
            // The ended state, or a missing player, shows the retry panel. For video holders it
            // also marks the model completed and turns off list auto-play; the completed check at
            // the top and the retry handler both depend on these flags.
            if (state == 4 || player == null) {
                if (skyPlayer != null && skyPlayer.getHolder() != null && skyPlayer.getHolder() instanceof AudioHolder) {//音频
                    exoPause.setVisibility(GONE);
                } else
                    exoPause.setVisibility(VISIBLE);
                exoPlay.setVisibility(GONE);
                if (exoRetry != null) {
                    if (skyPlayer.getHolder() instanceof VideoHolder) {
                        skyPlayer.getVideoModel().completed = true;
                        if (skyPlayer.getRecyclerView() != null)
                            skyPlayer.getRecyclerView().setAutoPlayEnabled(false);
                    }
                    exoRetry.setVisibility(View.VISIBLE);
                    if (llControl != null)
                        llControl.setVisibility(View.GONE);
                }
            } else {
                if (exoRetry != null)
                    exoRetry.setVisibility(GONE);
                // The strip reappears only when the large play button is not showing.
                if (llControl != null && exoPlay.getVisibility() != VISIBLE)
                    llControl.setVisibility(View.VISIBLE);
            }
            // Runs last, so a pending reload overrides the play and pause visibility set above.
            if (reloadPending) {//重新加载
                if (skyPlayer != null && skyPlayer.getHolder() != null && skyPlayer.getHolder() instanceof AudioHolder) {//音频
                    exoPause.setVisibility(GONE);
                } else
                    exoPause.setVisibility(VISIBLE);
                exoPlay.setVisibility(GONE);
                if (exoReload != null)
                    exoReload.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Both branches focus the play button when it exists, so the playing flag does not change the
     * target.
     */
    private void requestPlayFocus() {
        boolean playing = player != null && player.getPlayWhenReady();
        if (!playing && exoPlay != null) {
            exoPlay.requestFocus();
        } else if (playing && exoPlay != null) {
            exoPlay.requestFocus();
        }
    }

    /**
     * 控制进度条是否可用
     */
    private void updateProgressEnabled() {
        // Skips all work while hidden or detached. show and onAttachedToWindow call refresh, which
        // brings the bar up to date afterwards.
        if (!isShowing() || !attached)
            return;
        boolean enabled = false;
        Timeline timeline = player != null ? player.getCurrentTimeline() : null;
        boolean haveTimeline = timeline != null && !timeline.isEmpty();
        if (haveTimeline) {
            int windowIndex = player.getCurrentWindowIndex();
            timeline.getWindow(windowIndex, window);
            // The bar can be dragged only when the current window is seekable. A missing or empty
            // timeline leaves it disabled.
            enabled = window.isSeekable;
            boolean hasPrevious = windowIndex > 0 || enabled || window.isDynamic;
            boolean hasNext = windowIndex < timeline.getWindowCount() - 1 || !window.isDynamic;
            // When the current period is an ad, the overlay hides itself; hide still applies its
            // own conditions.
            if (timeline.getPeriod(player.getCurrentPeriodIndex(), period).isAd) {
                hide();
            }
        }
        if (exoProgress != null)
            exoProgress.setEnabled(enabled);
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        // Does nothing while hidden or detached. Because of this, no further update is posted
        // until show or a reattach calls refresh.
        if (!isShowing() || !attached)
            return;
        long duration = 0;
        long position = 0;
        long bufferedPosition = 0;
        if (player != null) {
            // In multi-window mode, position and duration cover the whole timeline. The durations
            // of non-ad periods are summed, and windows before the current index also add to
            // position and buffered position. Example: two windows of 60,000,000 us with current
            // index 1 give a duration of 120,000 ms and a position of 60,000 ms plus the player's
            // own position.
            if (multiWindowActive) {
                Timeline timeline = player.getCurrentTimeline();
                int windowCount = timeline.getWindowCount();
                int currentWindowIndex = player.getCurrentPeriodIndex();
                int adGroupCount = 0;
                boolean inAdGroup = false;
                boolean playingAd = false;
                for (int i = 0; i < windowCount; i++) {
                    timeline.getWindow(i, window);
                    for (int j = window.firstPeriodIndex; j <= window.lastPeriodIndex; j++) {
                        if (!timeline.getPeriod(j, period).isAd) {
                            long periodDurationUs = period.getDurationUs();
                            // A non-ad period with an unset duration throws here.
                            // isSeekableTimeline rejects such timelines, so multi-window mode is
                            // off for them when the timeline changes.
                            Assertions.checkState(periodDurationUs != -9223372036854775807L);
                            // The first period of a window is shortened by
                            // window.positionInFirstPeriodUs before being added.
                            if (j == window.firstPeriodIndex) {
                                periodDurationUs -= window.positionInFirstPeriodUs;
                            }
                            if (i < currentWindowIndex) {
                                position += periodDurationUs;
                                bufferedPosition += periodDurationUs;
                            }
                            duration += periodDurationUs;
                            inAdGroup = false;
                        } else {
                            // Each run of consecutive ad periods records one ad group at the
                            // content duration summed so far. playingAd is set when the ad
                            // period's index equals currentWindowIndex, and then the player's own
                            // position is not added below.
                            playingAd |= j == currentWindowIndex;
                            if (!inAdGroup) {
                                inAdGroup = true;
                                // The array doubles when it is full, so its length goes 0, 1, 2, 4
                                // and so on.
                                if (adGroupCount == adGroupTimesMs.length) {
                                    adGroupTimesMs =
                                            Arrays.copyOf(
                                                    adGroupTimesMs, adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2);
                                }
                                adGroupTimesMs[adGroupCount++] = C.usToMs(duration);
                            }
                        }
                    }
                }
                // Totals are kept in microseconds and converted to milliseconds only here, after
                // the loop.
                position = C.usToMs(position);
                bufferedPosition = C.usToMs(bufferedPosition);
                duration = C.usToMs(duration);
                if (!playingAd) {
                    position += player.getCurrentPosition();
                    bufferedPosition += player.getBufferedPosition();
                }
                if (exoProgress != null)
                    exoProgress.setAdGroupTimesMs(adGroupTimesMs, adGroupCount);
            } else {
                // Single-window mode uses the player's values directly, so the bar shows only the
                // current window.
                position = player.getCurrentPosition();
                bufferedPosition = player.getBufferedPosition();
                duration = player.getDuration();
            }
        }
        if (exoDuration != null)
            exoDuration.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        if (exoPosition != null && !scrubbing)
            exoPosition.setText(Util.getStringForTime(formatBuilder, formatter, position));
        if (exoProgress != null) {
            exoProgress.setPosition(position);
            exoProgress.setBufferedPosition(bufferedPosition);
            exoProgress.setDuration(duration);
        }
        // Remove scheduled updates.
        removeCallbacks(updateProgressAction);
        // Schedule an update if necessary (1: idle, 3: ready, 4: ended).
        int playbackState = player == null ? 1 : player.getPlaybackState();
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;
            // While playing and ready, the next update is aimed at the next whole second of
            // position, and a gap under 200 ms adds another second. Example: position 12,850 gives
            // 150, which becomes 1,150 ms; position 12,300 gives 700 ms. In any other state except
            // idle and ended, it polls every 1,000 ms.
            if (player.getPlayWhenReady() && playbackState == 3) {
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                delayMs = 1000;
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * @return Whether the playback controls are visible
     */
    public boolean isShowing() {
        // Showing means this whole layout is visible, not just the inner strip. updateProgress and
        // updateProgressEnabled return early when this is false.
        return getVisibility() == VISIBLE;
    }

    //隐藏
    public void hide() {
        // Never hides for audio holders or when there is no holder. It also stays up while the
        // spinner shows or, for video, while the retry, play or reload view is visible.
        if (skyPlayer == null || skyPlayer.getHolder() instanceof AudioHolder)
            return;
        if (progressLoading != null && progressLoading.getVisibility() == View.VISIBLE)
            return;
        if (skyPlayer.getHolder() instanceof VideoHolder) {
            if (exoRetry.getVisibility() == View.VISIBLE || exoPlay.getVisibility() == VISIBLE
                    || exoReload.getVisibility() == View.VISIBLE)
                return;
        }
        if (isShowing()) {
            if (llControl != null) {
                llControl.setVisibility(GONE);
                llControl.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_dialog_out));
            }
            setVisibility(GONE);
            setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_out));
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            // Marking no hide as pending keeps onAttachedToWindow from scheduling another one.
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * 定位播放
     */
    private void seekToPositionMs(long positionMs) {
        // In multi-window mode, positionMs is a position on the combined bar and is mapped back to
        // a window and an offset in it. Ad periods are skipped because updateProgress left them
        // out of the total.
        if (multiWindowActive) {
            Timeline timeline = player.getCurrentTimeline();
            int windowCount = timeline.getWindowCount();
            for (int windowIndex = 0; windowIndex < windowCount; windowIndex++) {
                timeline.getWindow(windowIndex, window);
                for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                    if (!timeline.getPeriod(periodIndex, period).isAd) { // Not an ad
                        long periodDurationMs = period.getDurationMs();
                        if (periodDurationMs == -9223372036854775807L) {
                            throw new IllegalStateException();
                        }
                        if (periodIndex == window.firstPeriodIndex) {
                            // The first period of each window is shortened by
                            // window.getPositionInFirstPeriodMs() so offsets line up with what
                            // updateProgress shows.
                            periodDurationMs -= window.getPositionInFirstPeriodMs();
                        }
                        // Walks the periods that are not ads, subtracting each duration until
                        // the target fits. Example: two windows of 60,000 ms and a target of
                        // 90,000 leave 30,000 in the second window.
                        if (windowIndex == windowCount - 1
                                && periodIndex == window.lastPeriodIndex
                                && positionMs >= periodDurationMs) {
                            // Seeking past the end of the last window should seek to the end of the timeline.
                            seekWindowTo(windowIndex, window.getDurationMs());
                            return;
                        }
                        if (positionMs < periodDurationMs) {
                            // The leftover offset is relative to the period, so the period's
                            // position in its window is added.
                            seekWindowTo(windowIndex, positionMs + period.getPositionInWindowMs());
                            return;
                        }
                        positionMs -= periodDurationMs;
                    }
                }
            }
        } else {
            seekInWindow(positionMs);
        }
    }

    /**
     * Seeks inside the current window. It serves single-window scrubbing, the rewind and
     * fast-forward keys, and restarting the current window.
     */
    private void seekInWindow(long positionMs) {
        seekWindowTo(player.getCurrentWindowIndex(), positionMs);
    }

    /**
     * 定位到窗口
     */
    private void seekWindowTo(int windowIndex, long positionMs) {
        if (!seekDispatcher.dispatchSeek(player, windowIndex, positionMs)) {
            // The seek wasn't dispatched; resync the progress bar anyway.
            updateProgress();
        }
    }

    /**
     * Replaces any pending hide. hideAtMs is recorded even while detached, so onAttachedToWindow
     * can post the remaining time later. Example: a timeout of 3,000 at uptime 10,000 gives
     * 13,000. A timeout of 0 or less turns auto-hide off.
     */
    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attached) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    private void updateMultiWindowMode() {
        if (player != null) {
            // With no player the flag keeps its old value. Otherwise it is on only when enabled
            // and when the timeline passes isSeekableTimeline.
            multiWindowActive = multiWindowEnabled && isSeekableTimeline(player.getCurrentTimeline(), period);
        }
    }

    private static boolean isSeekableTimeline(Timeline timeline, Timeline.Period period) {
        // If there are too many windows then just return false.
        if (timeline.getWindowCount() > 100) {
            return false;
        }
        // If a period duration is not known then return false.
        int windowCount = timeline.getPeriodCount();
        for (int windowIndex = 0; windowIndex < windowCount; windowIndex++) {
            timeline.getPeriod(windowIndex, period);
            // One period that is not an ad and has an unset duration makes the whole timeline
            // non-seekable, and so multi-window mode stays off.
            if (!period.isAd && period.durationUs == -9223372036854775807L) {
                return false;
            }
        }
        // Return true if all period durations are known.
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // skyPlayer is a PlayableHolder. When it is also an AudioHolder, this method returns
        // without touching attached or the hide timer.
        if (skyPlayer != null && (skyPlayer instanceof AudioHolder))
            return;
        attached = true;
        // Example: with hideAtMs 13,000 and a reattach at uptime 12,000, hide is posted for 1,000
        // ms; a reattach at 14,000 hides at once.
        if (hideAtMs != -9223372036854775807L) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        }
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (skyPlayer != null && (skyPlayer instanceof AudioHolder))
            return;
        attached = false;
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    /**
     * Counterparts of the window callbacks that set attached without checking the holder type.
     * attach also refreshes, while detach drops both posted Runnables.
     */
    void attach() {
        attached = true;
        refresh();
    }

    void detach() {
        attached = false;
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key handled here or by a child shows the overlay and restarts its auto-hide timer.
        boolean handled = handleKeyEvent(event) || super.dispatchKeyEvent(event);
        if (handled) {
            show();
        }
        return handled;
    }

    /**
     * 监听键盘
     */

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only media keys are consumed, and only when a player is set. Actions run on key down,
        // but key up is also reported handled and shows the overlay.
        if (player == null || !isMediaKeyCode(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    fastForward();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    rewind();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Toggles play/pause from the player's current playWhenReady, going through
                    // the dispatcher like every other key action.
                    seekDispatcher.dispatchSetPlayWhenReady(player, !player.getPlayWhenReady());
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    seekDispatcher.dispatchSetPlayWhenReady(player, true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    seekDispatcher.dispatchSetPlayWhenReady(player, false);
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    skipToNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    skipToPrevious();
                    break;
                default:
                    break;
            }
        }
        show();
        return true;
    }

    @SuppressLint("InlinedApi")
    private static boolean isMediaKeyCode(int keyCode) {
        // These are exactly the seven key codes that the switch in handleKeyEvent acts on.
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }


    public void show() {
        // Fades the strip and the overlay in, then refreshes, because updates were skipped while
        // hidden.
        if (!isShowing()) {
            llControl.setVisibility(VISIBLE);
            llControl.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_dialog_in));
            setVisibility(VISIBLE);
            setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_in));
            refresh();
            requestPlayFocus();
        }
        // Call scheduleHide even if the controller was already visible, to ensure that the next
        // auto hide is scheduled.
        scheduleHide();
    }

    private void fastForward() {
        if (fastForwardMs > 0) {
            // Clamped to the duration. Example: at 50,000 ms of a 60,000 ms item, the target is
            // min(65,000, 60,000) = 60,000.
            seekInWindow(Math.min(player.getCurrentPosition() + fastForwardMs, player.getDuration()));
        }
    }

    private void rewind() {
        if (rewindMs > 0) {
            // Clamped at zero. Example: at 3,000 ms with a 5,000 ms step, the target is
            // max(-2,000, 0) = 0.
            seekInWindow(Math.max(player.getCurrentPosition() - rewindMs, 0));
        }
    }

    private void skipToPrevious() {
        Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            int windowIndex = player.getCurrentWindowIndex();
            timeline.getWindow(windowIndex, window);
            // Goes to the previous window only within the first 3,000 ms or when window.isDynamic is
            // set and window.isSeekable is not. Example: at 2,500 ms it goes back, at 8,000 ms it
            // restarts the current window at 0.
            if (windowIndex > 0
                    && (player.getCurrentPosition() <= 3000 || (window.isDynamic && !window.isSeekable))) {
                // Passing the unset time as the position seeks to the previous window's default
                // position.
                seekWindowTo(windowIndex - 1, -9223372036854775807L);
            } else {
                seekInWindow(0);
            }
        }
    }

    private void skipToNext() {
        Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            int windowIndex = player.getCurrentWindowIndex();
            // On the last window it only seeks, within the same window, when that window is
            // dynamic; otherwise the key does nothing.
            if (windowIndex < timeline.getWindowCount() - 1) {
                seekWindowTo(windowIndex + 1, -9223372036854775807L);
            } else if (timeline.getWindow(
                    windowIndex, window, false).isDynamic) {
                seekWindowTo(windowIndex, -9223372036854775807L);
            }
        }
    }


    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }


    /**
     * A new timeout takes effect from the next scheduleHide; a hide that is already posted keeps
     * its old time.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }


    /**
     * Every seek and play/pause change from keys and scrubbing goes through this hook. Only
     * dispatchSeek's result is read: false makes seekWindowTo resync the progress bar.
     */
    public interface SeekDispatcher {

        boolean dispatchSeek(ExoPlayer player, int windowIndex, long positionMs);

        boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady);
    }

    /**
     * One object serves as both the player's event listener and the time bar's scrub listener, so
     * both paths update the same fields.
     */
    private final class PlayerListener implements ExoPlayer.EventListener, TimeBar.OnScrubListener {

        @Override
        public void onScrubStart(DefaultTimeBar timeBar) {
            // Cancels auto-hide while dragging; onScrubStop schedules it again.
            removeCallbacks(hideAction);
            scrubbing = true;
        }

        @Override
        public void onScrubMove(DefaultTimeBar timeBar, long position) {
            // The label follows the drag. The running activity is cast to ArticleVPActivity, and
            // controlViewPagerMove receives true on each move and false when the scrub stops.
            if (exoPosition != null)
                exoPosition.setText(Util.getStringForTime(formatBuilder, formatter, position));
            ((ArticleVPActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity()).biz().controlViewPagerMove(true);
        }

        @Override
        public void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled) {
            scrubbing = false;
            // A canceled scrub does not seek; the next updateProgress writes the real position
            // back to the label.
            if (!canceled && player != null) {
                seekToPositionMs(position);
            }
            scheduleHide();
            ((ArticleVPActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity()).biz().controlViewPagerMove(false);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Redraws the buttons for the new state, then the times; updateProgress also
            // reschedules or stops its polling based on that state.
            updatePlaybackState(playbackState);
            updateProgress();
        }

        @Override
        public void onPositionDiscontinuity() {
            updateProgressEnabled();
            updateProgress();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
            // Multi-window mode is recomputed before updateProgress, so the new timeline is summed
            // under the matching mode.
            updateProgressEnabled();
            updateMultiWindowMode();
            updateProgress();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // Do nothing.
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Do nothing.
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            // Do nothing.
        }

        @Override
        public void onPlayerError(ExoPlaybackException exoPlaybackException) {
            // For video holders, the reload panel shows and reloadPending is set so later state
            // redraws keep it up. Playback is then paused through the dispatcher.
            exoPause.setVisibility(VISIBLE);
            if ((skyPlayer.getHolder() instanceof VideoHolder)) {
                if (exoReload != null) {
                    exoReload.setVisibility(VISIBLE);
                    reloadPending = true;
                }
            }
            seekDispatcher.dispatchSetPlayWhenReady(player, false);
        }
    }
}
