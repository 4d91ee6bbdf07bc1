// Stand-in for JazzyListView (com.twotoasters.jazzylistview.effects): items twirl in, turned about all three axes.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

public class TwirlEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setRotationX(80f * scrollDirection);
        item.setRotationY(70f * scrollDirection);
        item.setRotation(30f * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0f).rotationY(0f).rotation(0f);
    }
}
