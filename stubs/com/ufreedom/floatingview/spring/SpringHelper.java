// Stand-in for FloatingView (com.ufreedom.floatingview.spring): a damped spring from a start value to an
// end value, stepped frame by frame with a ValueAnimator; the listener gets every value and then the
// end. Tension and friction are in Origami units, as in the library.
package com.ufreedom.floatingview.spring;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class SpringHelper {

    private static final long MAX_DURATION_MS = 5000;
    private static final double STEP_S = 1.0 / 240;
    private static final double REST = 0.005;

    private final float startValue;
    private final float endValue;
    private final double tension;
    private final double friction;
    private ReboundListener listener;

    private SpringHelper(float startValue, float endValue, double tension, double friction) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.tension = (tension - 30.0) * 3.62 + 194.0;
        this.friction = (friction - 8.0) * 3.0 + 25.0;
    }

    public static SpringHelper createWithTensionAndFriction(float startValue, float endValue,
                                                            double tension, double friction) {
        return new SpringHelper(startValue, endValue, tension, friction);
    }

    public SpringHelper reboundListener(ReboundListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // The animator lasts at most five seconds, so a spring still moving then jumps straight to
        // the end value and ends there, unlike Rebound, which has no such time limit and keeps
        // stepping until the spring comes to rest.
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(MAX_DURATION_MS);
        final double[] state = {startValue, 0.0, 0.0}; // position, velocity, simulated seconds
        final boolean[] ended = {false};
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ended[0]) {
                    return;
                }
                double now = animation.getCurrentPlayTime() / 1000.0;
                while (state[2] + STEP_S <= now) {
                    double force = -tension * (state[0] - endValue) - friction * state[1];
                    state[1] += force * STEP_S;
                    state[0] += state[1] * STEP_S;
                    state[2] += STEP_S;
                }
                if (Math.abs(state[0] - endValue) < REST && Math.abs(state[1]) < REST) {
                    animation.cancel();
                    return;
                }
                if (listener != null) {
                    listener.onReboundUpdate(state[0]);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ended[0]) {
                    return;
                }
                ended[0] = true;
                if (listener != null) {
                    listener.onReboundUpdate(endValue);
                    listener.onReboundEnd();
                }
            }
        });
        animator.start();
    }
}
