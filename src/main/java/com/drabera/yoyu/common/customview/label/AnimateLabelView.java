package com.drabera.yoyu.common.customview.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;

/**
 * A label on a post's picture: a dot at the label's place, with its name and tags beside it. The
 * mark gives the place as fractions of the picture (offsetX, offsetY), which the view turns into a
 * place in the picture's frame of the given width and height; position 1 opens the text to the
 * left of the dot, else to the right. Each kind of label (its style) has a colour of its own.
 */
public class AnimateLabelView extends LinearLayout {

    private static final int[] STYLE_COLORS = {0xFFF5A623, 0xFF4A90E2, 0xFF7ED321, 0xFFD0021B};

    private final int frameWidth;

    private final int frameHeight;

    private final View dot;

    private final TextView text;

    /** The style of a label kind: its index in the label colours. */
    public static int getViewStyle(int type) {
        // Wraps any type into the colour list. For example, 6 gives 2 and -5 gives 1.
        return Math.abs(type) % STYLE_COLORS.length;
    }

    public AnimateLabelView(Context context, int frameWidth, int frameHeight, int style) {
        super(context);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The dot is 10 dp. At density 3 that is 30 px, which gives text padding of 15 px on the
        // sides and 6 px above and below.
        int size = (int) (10 * context.getResources().getDisplayMetrics().density);
        dot = new View(context);
        addView(dot, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(size / 2, size / 5, size / 2, size / 5);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        orderStyle(style);
    }

    /** Colours the dot and the text's ground by the style. */
    public void orderStyle(int style) {
        int color = STYLE_COLORS[getViewStyle(style)];
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(color);
        dot.setBackground(round);
        GradientDrawable ground = new GradientDrawable();
        ground.setCornerRadius(8);
        // The text's background uses the style colour's RGB with alpha 0x99 (60%), so the picture
        // shows through.
        ground.setColor(0x99000000 | (color & 0x00FFFFFF));
        text.setBackground(ground);
    }

    /** Shows the mark: its name, then its tags (or its text), at its place on the picture. */
    public void setLabelInfo(CommentsImgMarkDBModel mark) {
        String name = mark.getName() == null ? "" : mark.getName();
        // Tags, joined by spaces, take the place of the mark's text when there are any. With
        // neither, only the name is shown.
        String tags = mark.getTags() != null && !mark.getTags().isEmpty()
                ? TextUtils.join(" ", mark.getTags()) : mark.getText();
        text.setText(TextUtils.isEmpty(tags) ? name : name + " " + tags);
        // Fractions become pixels. For example, offsetX 0.25 in an 800 px wide frame gives 200 px.
        float x = mark.getOffsetX() * frameWidth;
        if (mark.getPosition() == 1) {
            // The dot moves after the text. The view shifts left by the text's measured width so
            // the dot's left edge stays at the mark's place.
            removeView(dot);
            addView(dot);
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            text.measure(unspecified, unspecified);
            x -= text.getMeasuredWidth();
        }
        setTranslationX(x);
        setTranslationY(mark.getOffsetY() * frameHeight);
    }

    /** The dot pulses for as long as the label is shown. */
    public void alwaysWave() {
        // The dot grows to 1.6 times its size around its centre over 800 ms, then shrinks back,
        // and repeats until its animation is cleared.
        ScaleAnimation wave = new ScaleAnimation(1f, 1.6f, 1f, 1.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        wave.setDuration(800);
        wave.setRepeatCount(Animation.INFINITE);
        wave.setRepeatMode(Animation.REVERSE);
        dot.startAnimation(wave);
    }
}
