// Stand-in for JazzyListView (com.twotoasters.jazzylistview.effects): items come in tilted back and shrunk, and straighten to full size.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.twotoasters.jazzylistview.JazzyEffect;

public class TiltEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setRotationX(45f * scrollDirection);
        item.setScaleX(0.7f);
        item.setScaleY(0.7f);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0f).scaleX(1f).scaleY(1f);
    }
}
