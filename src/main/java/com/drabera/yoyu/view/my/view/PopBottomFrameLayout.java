/*
 * Overlays a half-transparent mask and a full-screen-width panel that slides in from the bottom
 * and out again. attach must run once before toggle, because it creates the mask and stores the
 * panel that show and hide change. The shown flag tracks both views: toggle flips it, and the
 * guards in hide and show make a repeated call a no-op. Clicks on the mask close the panel unless
 * the caller supplies its own listener.
 */
package com.drabera.yoyu.view.my.view;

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

public class PopBottomFrameLayout extends FrameLayout {
    private boolean shown;
    /**
     * Both stay null until attach runs, so toggle before attach fails on a null view.
     */
    private View panel, mask;

    public PopBottomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopBottomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopBottomFrameLayout(Context context) {
        super(context);
    }

    /**
     * 添加遮罩层，并把面板宽度设为屏幕宽度
     */
    public void attach(View panel, OnClickListener outsideListener) {
        // attach resets the flag, so calling it again after the panel was shown leaves the flag
        // and the views hidden together.
        this.shown = false;
        mask = new View(getContext());
        mask.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mask.setBackgroundResource(R.color.alpha_50_black);
        // A caller's listener replaces the default hide. Because hide is private, that listener
        // can only close the panel through toggle.
        if (outsideListener != null) mask.setOnClickListener(outsideListener);
        else mask.setOnClickListener(new OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                // The click goes to the VdsAgent hook first, then the panel closes.
                VdsAgent.onClick(this, v);
                hide();
            }
        });
        // Index 1 needs at least one child already in this layout, or ViewGroup.addView throws.
        // The mask draws over child 0 and under the children that already follow it.
        addView(mask, 1);
        mask.setVisibility(GONE);

        // width
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display dis = wm.getDefaultDisplay();
        Point outSize = new Point();
        // The panel width comes from the default display's size in pixels. For example, a 1080 by
        // 1920 screen gives a width of 1080.
        dis.getSize(outSize);
        int width = outSize.x;

        this.panel = panel;
        // The panel must already carry layout params, because they are changed in place rather
        // than created.
        ViewGroup.LayoutParams layout = panel.getLayoutParams();
        layout.width = width;
        layout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        panel.setLayoutParams(layout);
        panel.setVisibility(GONE);
    }

    /**
     * Returns the state after the call: true if the panel is now showing.
     */
    public boolean toggle() {
        if (shown) hide();
        else show();
        return shown;
    }

    private void hide() {
        if (shown) {
            // Visibility changes first, then the exit animations are attached to the panel and the
            // mask.
            panel.setVisibility(View.GONE);
            panel.setAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.anim_menu_bottom_out));
            mask.setVisibility(View.GONE);
            mask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_out));
            shown = false;
        }
    }

    private void show() {
        if (!shown) {
            panel.setVisibility(View.VISIBLE);
            panel.setAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.anim_menu_bottom_in));
            mask.setVisibility(View.VISIBLE);
            mask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_mask_in));
            shown = true;
        }
    }
}
