/*
 * Draws a two-state toggle itself rather than using a button drawable. The constructors turn the
 * track size into pixels from the screen density, and onMeasure asks for that track plus padding.
 * onDraw paints a rounded track and a white thumb whose colour and side follow isChecked. A tap
 * goes through CompoundButton's own toggling, which calls setChecked, and the override there
 * forces a redraw.
 */
package com.drabera.yoyu.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.drabera.yoyu.R;

/**
 * An on/off switch drawn as a rounded track with a round thumb: the thumb sits right on an
 * orange track when checked and left on a grey one when not. A tap toggles it.
 */
public class Switch extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int trackWidth;
    private final int trackHeight;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 48 by 28 dp in pixels; at density 2 the track is 96 by 56 px.
        trackWidth = (int) (48 * density);
        trackHeight = (int) (28 * density);
        // Removes the default check mark and background, so only the shapes from onDraw show.
        setButtonDrawable(null);
        setBackground(null);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(trackWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(trackHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        // The track is centred in the view's height; across, it starts at the left padding.
        float top = (getHeight() - trackHeight) / 2f;
        rect.set(left, top, left + trackWidth, top + trackHeight);
        float radius = trackHeight / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), isChecked() ? R.color.orange : R.color.line));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        float cx = isChecked() ? rect.right - radius : rect.left + radius;
        // The thumb radius is 2 dp less than half the track height, which leaves a ring of track
        // colour around it; a 28 dp track gives a 12 dp thumb radius.
        canvas.drawCircle(cx, rect.centerY(), radius - 2 * getResources().getDisplayMetrics().density, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }
}
