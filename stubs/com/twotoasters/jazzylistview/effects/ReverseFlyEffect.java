// Stand-in for JazzyListView (com.twotoasters.jazzylistview.effects): items fly in from the side opposite the scroll, tilted, and level out.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

public class ReverseFlyEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setRotationX(45f * scrollDirection);
        item.setTranslationY(-item.getHeight() * 2f * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0f).translationY(0f);
    }
}
