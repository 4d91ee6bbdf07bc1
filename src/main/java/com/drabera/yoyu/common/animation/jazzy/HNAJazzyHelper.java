/*
 * Drives per-item entry animations for a scrolling list. onScroll, or a caller of
 * animateVisibleItems, compares the new visible range with the range stored on the previous call
 * and animates only the rows that just came into view, using the current JazzyEffect.
 * onScrollStateChanged sets the enabled and flinging flags that each animateView call checks, so
 * unless setEnabled(true) is called, no row animates until SCROLL_STATE_TOUCH_SCROLL arrives.
 * Optional gates skip positions already animated, rows outside a fling, or scrolling faster than
 * maxSpeed positions per second. Both callbacks are passed on to scrollListener when it is
 * non-null.
 */
package com.drabera.yoyu.common.animation.jazzy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;

import com.drabera.yoyu.R;
import com.twotoasters.jazzylistview.JazzyEffect;
import com.twotoasters.jazzylistview.effects.CardsEffect;
import com.twotoasters.jazzylistview.effects.CurlEffect;
import com.twotoasters.jazzylistview.effects.FadeEffect;
import com.twotoasters.jazzylistview.effects.FanEffect;
import com.twotoasters.jazzylistview.effects.FlipEffect;
import com.twotoasters.jazzylistview.effects.FlyEffect;
import com.twotoasters.jazzylistview.effects.GrowEffect;
import com.twotoasters.jazzylistview.effects.HelixEffect;
import com.twotoasters.jazzylistview.effects.ReverseFlyEffect;
import com.twotoasters.jazzylistview.effects.SlideInEffect;
import com.twotoasters.jazzylistview.effects.StandardEffect;
import com.twotoasters.jazzylistview.effects.TiltEffect;
import com.twotoasters.jazzylistview.effects.TwirlEffect;
import com.twotoasters.jazzylistview.effects.WaveEffect;
import com.twotoasters.jazzylistview.effects.ZipperEffect;

import java.util.HashSet;

public class HNAJazzyHelper implements AbsListView.OnScrollListener {

    /**
     * Receives each onScroll and onScrollStateChanged after this helper has handled it; when null
     * nothing is forwarded.
     */
    private AbsListView.OnScrollListener scrollListener;
    private JazzyEffect effect = null;
    //是否需要动画播放，此控件是根据GrollListener滚动状态的来设置值的
    private boolean enabled = false;
    // animate the children of each item instead of the item itself
    private boolean animateChildren;
    //是否需要加入索引动画记录
    private boolean animateOnce;
    //是否等待，此控件是根据GrollListener滑动状态的来设置值的
    private boolean waitForIdle;
    //是否在滚动，flinging值根据滚动状态设置时候改变，本身是state的一个等价符
    private boolean flinging;

    /**
     * Range from the previous animateVisibleItems call; -1 in either field marks the first call,
     * which only records positions.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition = -1;

    /**
     * First visible position and wall-clock time at the last speed update, so the next update can
     * measure how long one position change took.
     */
    private int lastPosition = 0;
    private long lastTimeMillis = 0;
    private double scrollSpeed = 0;
    /**
     * Positions per second; 0 or less turns off both the speed measurement and the speed gate.
     */
    private int maxSpeed = 0;

    /**
     * Positions already animated; read only when animateOnce is true, but filled by every
     * animation that runs.
     */
    private final HashSet<Integer> animatedPositions = new HashSet<>();

    /**
     * Reads the JazzyListView styleable by index: 0 effect number, 1 animateOnce, 2 waitForIdle, 3
     * animateChildren, 4 maxSpeed. Without a context or attribute set the effect number stays 8,
     * which setEffectType maps to HelixEffect; with attributes a missing effect value gives 0,
     * which maps to StandardEffect.
     */
    public HNAJazzyHelper(Context context, AttributeSet attributeSet) {
        int effect = 8;
        if (context != null && attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.JazzyListView);
            effect = typedArray.getInteger(0, 0);
            maxSpeed = typedArray.getInteger(4, 0);
            animateOnce = typedArray.getBoolean(1, false);
            waitForIdle = typedArray.getBoolean(2, false);
            animateChildren = typedArray.getBoolean(3, false);
            // Returns the TypedArray to the framework's pool; it must not be read after this.
            typedArray.recycle();
        }

        setEffectType(effect);
        setMaxSpeed(maxSpeed);

    }

    /**
     * Same as the attribute constructor with nothing to read: HelixEffect, maxSpeed 0 and all
     * flags false.
     */
    public HNAJazzyHelper() {
        this(null, null);
    }

    @Override
    final public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Animations are set up before forwarding, so the forwarded listener runs after the new
        // rows have their animators.
        animateVisibleItems((ViewGroup) view, firstVisibleItem, visibleItemCount, totalItemCount);
        notifyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * New rows are those outside the previous range: above firstVisiblePosition when scrolling up,
     * below lastVisiblePosition when scrolling down. Example: previous range 10 to 15, now first 8
     * with 8 visible (last 15); the first loop animates child 0 as position 8 and child 1 as
     * position 9, both with direction -1, and the second loop does nothing. While enabled is false
     * nothing animates, but the range is still stored.
     */
    public final void animateVisibleItems(final ViewGroup view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        boolean hasVisibleItems = firstVisiblePosition != -1 && lastVisiblePosition != -1;
        final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

        if (enabled && hasVisibleItems) {
            //更新滚动速度，此操作是根据滚动到的位置，需要外部设置maxSpeed
            updateScrollSpeed(firstVisibleItem, totalItemCount);

            //从第一个可见到滚动的起始位置，播放动画
            for (int i = 0; firstVisibleItem + i < firstVisiblePosition; i++) {
                //获得item，目前处在第一个可见到起始位置之间项目
                final View child = view.getChildAt(i);
                if (child != null) {
                    final int position = firstVisibleItem + i;
                    // An exception from one row, such as ClassCastException when animateChildren
                    // is set on an item that is not a ViewGroup, is dropped so the remaining rows
                    // are still tried.
                    try {
                        animateView(child, position, -1);
                    } catch (Exception e) {
                    }
                }
            }

            //从最后一个可见到滚动到的结束位置，播放动画
            for (int i = 0; lastVisibleItem - i > lastVisiblePosition; i++) {
                // Child index is relative to the first visible item: previous 10 to 15 and now 12
                // to 17 gives child 5 for position 17, then child 4 for position 16, both with
                // direction 1.
                final View child = view.getChildAt(lastVisibleItem - firstVisibleItem - i);
                if (child != null) {
                    final int position = lastVisibleItem - i;
                    try {
                        animateView(child, position, 1);
                    } catch (Exception e) {
                    }
                }
            }
        } else if (!hasVisibleItems) {
            // 在初始化的时候，将可见的位置添加到记录中，表示已经被播放过一次
            for (int i = firstVisibleItem; i < visibleItemCount; i++) {
                // When firstVisibleItem is 0 this marks positions 0 to visibleItemCount - 1 as
                // animated, so with animateOnce the initially shown rows never animate.
                animatedPositions.add(i);
            }
        }

        //记录当前第一个可见和最后一个可见项目的起始位置以及结束位置
        firstVisiblePosition = firstVisibleItem;
        // Stored on every call, even while disabled, so the next enabled scroll compares against
        // the latest range and rows passed while disabled are not animated afterwards.
        lastVisiblePosition = lastVisibleItem;
    }

    /**
     * Runs only when maxSpeed is set and the first visible position changed; elapsed milliseconds
     * become positions per second, so 50 ms gives 1000 / 50 = 20. The very first update measures
     * from lastTimeMillis 0 and so reads almost zero. In the branch for readings under one
     * millisecond the new value is held within 10 percent of the previous scrollSpeed.
     * totalItemCount is not read.
     */
    private void updateScrollSpeed(int position, int totalItemCount) {
        if (maxSpeed > 0 && lastPosition != position) {
            long time = System.currentTimeMillis();
            long timeToScrollOneElement = time - lastTimeMillis;
            if (timeToScrollOneElement < 1) {
                double speed = (1. / timeToScrollOneElement) * 1000;
                if (speed < scrollSpeed * 0.9f) {
                    scrollSpeed = scrollSpeed * 0.9f;
                } else if (speed > scrollSpeed * 1.1f) {
                    scrollSpeed = scrollSpeed * 1.1f;
                } else {
                    scrollSpeed = speed;
                }
            } else {
                scrollSpeed = (1. / timeToScrollOneElement) * 1000;
            }
            lastPosition = position;
            lastTimeMillis = time;
        }
    }

    /**
     * inOrOut is -1 for rows entering at the top and 1 for rows entering at the bottom; with
     * animateChildren each direct child gets the same position and direction.
     */
    private void animateView(View view, int position, int inOrOut) {
        boolean dontAnimateForReason = false;
        // skip when not enabled, when the position was already animated,
        // when waiting for a fling, or when scrolling faster than maxSpeed
        dontAnimateForReason |= !enabled;
        dontAnimateForReason |= animateOnce && animatedPositions.contains(position);
        // With waitForIdle, rows animate only while flinging is true, and only SCROLL_STATE_FLING
        // sets it.
        dontAnimateForReason |= waitForIdle && !flinging;
        // Both values are positions per second; for example maxSpeed 10 with scrollSpeed 20 skips
        // the row.
        dontAnimateForReason |= maxSpeed > 0 && maxSpeed < scrollSpeed;

        if (dontAnimateForReason)
            return;

        if (animateChildren) {
            if (view == null) {
                return;
            }

            // Throws ClassCastException for an item that is not a ViewGroup.
            ViewGroup child = (ViewGroup) view;

            for (int i = 0; i < child.getChildCount(); i++) {
                View c = child.getChildAt(i);
                startAnimation(c, position, inOrOut);
            }

        } else {
            startAnimation(view, position, inOrOut);
        }

        animatedPositions.add(position);
    }

    /**
     * Each view gets a fresh 300 ms animator. initView puts the view in its start pose before
     * setupAnimation adds targets, which matters because a target may be relative to that pose, as
     * translationYBy is in HNATiltEffect; the animator is started last.
     */
    private void startAnimation(View view, int position, int inOrOut) {
        if (view != null) {
            ViewPropertyAnimator viewPropertyAnimator = view.animate()
                    .setDuration(300)
                            //默认的加速和减速的播放器
                    .setInterpolator(new AccelerateDecelerateInterpolator());

            // direction: 1 when positive, otherwise -1
            inOrOut = inOrOut > 0 ? 1 : -1;
            //根据不同的位置以及进入和退出方向进行基本初始化
            effect.initView(view, position, inOrOut);

            //将此播放器和参数传入effect中进行设置，并调用start
            effect.setupAnimation(view, position, inOrOut, viewPropertyAnimator);
            viewPropertyAnimator.start();
        }
    }

    /**
     * IDLE turns animation off, TOUCH_SCROLL turns it on, and FLING only sets flinging, so a fling
     * keeps whatever enabled value the previous state left. Any other value changes no flag but is
     * still forwarded.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                enabled = false;
                flinging = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                enabled = true;
                flinging = false;
                break;
            case SCROLL_STATE_FLING:
                flinging = true;
        }

        notifyScrollStateChanged(view, scrollState);
    }

    /**
     * Builds a new effect instance for each call; a number outside 0 to 14 leaves the current
     * effect unchanged, which right after construction is null.
     */
    public void setEffectType(int effect) {
        switch (effect) {
            case 1:
                this.setEffect(new GrowEffect());
                break;
            case 3:
                this.setEffect(new CurlEffect());
                break;
            case 4:
                this.setEffect(new WaveEffect());
                break;
            case 5:
                this.setEffect(new FlipEffect());
                break;
            case 6:
                this.setEffect(new FlyEffect());
                break;
            case 7:
                this.setEffect(new ReverseFlyEffect());
                break;
            case 8:
                this.setEffect(new HelixEffect());
                break;
            case 12:
                this.setEffect(new FadeEffect());
                break;
            case 2:
                this.setEffect(new CardsEffect());
                break;
            case 9:
                this.setEffect(new FanEffect());
                break;
            case 10:
                this.setEffect(new TiltEffect());
                break;
            case 11:
                this.setEffect(new ZipperEffect());
                break;
            case 13:
                this.setEffect(new TwirlEffect());
                break;
            case 14:
                this.setEffect(new SlideInEffect());
                break;
            case 0:
                this.setEffect(new StandardEffect());
                break;
            default:
                break;
        }
    }


    public void setEffect(JazzyEffect effect) {
        this.effect = effect;
    }


    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Set whether animation is turned on
     *
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        // onScrollStateChanged overwrites this on the next IDLE or TOUCH_SCROLL state.
        this.enabled = enabled;
    }


    private void notifyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void notifyScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
