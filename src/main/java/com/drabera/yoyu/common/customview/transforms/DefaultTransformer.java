package com.drabera.yoyu.common.customview.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The plain page change of a banner: each page slides in flat, so any scale, fade, rotation or shift
 * left on it is reset.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
    }
}
