// Stand-in for GoodView (com.wx.goodview.GoodView): a popup that shows its image over a view, rising
// from it and fading out, then closes.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {

    private static final long DURATION_MS = 800;

    private final ImageView imageView;
    private final int distance;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        distance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setContentView(frame);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /** Starts centred on the view and rises by 60 dp while it fades. */
    public void show(View view) {
        imageView.animate().cancel();
        if (isShowing()) {
            dismiss();
        }
        imageView.setTranslationY(0);
        imageView.setAlpha(1f);
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight() + distance;
        setWidth(width);
        setHeight(height);
        int xOff = (view.getWidth() - width) / 2;
        int yOff = -(view.getHeight() / 2) - distance - imageView.getMeasuredHeight() / 2;
        showAsDropDown(view, xOff, yOff);
        imageView.animate().translationY(-distance).alpha(0f).setDuration(DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }).start();
    }
}
