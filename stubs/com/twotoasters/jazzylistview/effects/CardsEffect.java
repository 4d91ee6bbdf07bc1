// Stand-in for JazzyListView (com.twotoasters.jazzylistview.effects): items are dealt like cards: tipped back on their leading edge and laid flat.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

public class CardsEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(scrollDirection > 0 ? 0 : item.getHeight());
        item.setRotationX(90f * scrollDirection);
        item.setTranslationY(item.getHeight() * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0f).translationY(0f);
    }
}
