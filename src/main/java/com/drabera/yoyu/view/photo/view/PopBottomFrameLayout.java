/*
 * Hosts a bottom pop-up menu behind a dimming mask. show builds the mask, sizes the menu view and
 * leaves both hidden. toggle then flips between showMenu and hideMenu, which set the visibility of
 * both views together and attach their in or out animations. isShown is the state they share. Each
 * guard ignores a call that would not change it, so repeated calls replay no animation. show must
 * run before toggle, because the menu and mask fields are only set there.
 */
package com.drabera.yoyu.view.photo.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

public class PopBottomFrameLayout extends FrameLayout{
    private View maskView;
    private View menuView;

    private boolean isShown;

    public PopBottomFrameLayout(Context context) {
        super(context);
    }

    public PopBottomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopBottomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resets isShown to false. The menu view is not added to this layout here; only its size and
     * visibility are set.
     */
    public void show(View view, OnClickListener listener) {
        isShown = false;

        maskView = new View(getContext());
        maskView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        maskView.setBackgroundResource(R.color.alpha_50_black);

        // A caller's listener replaces the default, so the mask then only hides the menu if that
        // listener does so.
        if (listener != null) {
            maskView.setOnClickListener(listener);
        } else {
            maskView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    PopBottomFrameLayout.this.hideMenu();
                }
            });
        }
        // Index 1 puts the mask just above the first existing child. The layout must already hold
        // a child, or addView throws IndexOutOfBoundsException.
        addView(maskView, 1);
        maskView.setVisibility(View.GONE);

        // the menu spans the full screen width and half its height
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x, height = point.y / 2;

        menuView = view;
        // The menu view must already have layout params, or the assignments below throw. On a
        // 1080x1920 screen it becomes 1080x960.
        ViewGroup.LayoutParams layoutParams = menuView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.GONE);
    }


    public boolean toggle() {
        if (isShown) {
            hideMenu();
        } else {
            showMenu();
        }
        // Returns the state after the flip: true when the menu is now shown.
        return isShown;
    }

    private void hideMenu() {
        if (isShown) {
            menuView.setVisibility(View.GONE);
            menuView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_menu_out));

            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_out));

            isShown = false;
        }
    }

    private void showMenu() {
        if (!isShown) {
            menuView.setVisibility(View.VISIBLE);
            menuView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_menu_in));

            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_in));

            isShown = true;
        }
    }
}
