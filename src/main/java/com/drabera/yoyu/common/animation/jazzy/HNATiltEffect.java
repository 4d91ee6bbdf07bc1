/*
 * Slides each item back into place: it starts at 90 percent scale, offset by a seventh of its
 * height in the scroll direction, and animates to full scale at its original position.
 */
package com.drabera.yoyu.common.animation.jazzy;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

/**
 * Effect that scales the items up while sliding them into place.
 */
public class HNATiltEffect implements JazzyEffect {


    @Override
    public void initView(View view, int position, int inOrOut) {
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        view.setScaleX(.9f);
        view.setScaleY(.9f);
        // Integer division: a 140 px item is offset 20 px down for direction 1 and up for -1, and
        // setupAnimation moves it back by the same 20 px.
        view.setTranslationY(inOrOut * (view.getHeight() / 7));
        view.setAlpha(127F);
    }

    @Override
    public void setupAnimation(View view, int position, int inOrOut, ViewPropertyAnimator viewPropertyAnimator) {
        viewPropertyAnimator
                .translationYBy(-inOrOut * (view.getHeight() / 7))
                .scaleX(1.0F)
                .scaleY(1.0F)
                .alpha(255F);
    }
}
