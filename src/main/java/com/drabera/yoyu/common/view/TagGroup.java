/*
 * Lays out tag chips in rows that wrap, and can cap the number of rows. setBeanTags replaces the
 * children with one TagView per model. onMeasure and onLayout then run the same wrapping walk over
 * the children, the first to size the group and the second to place each chip. Rows past maxLine
 * are left out of the height and given empty bounds. A tap on a chip goes to the group's one
 * OnTagClickListener with the TagView itself.
 */
package com.drabera.yoyu.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.model.CommonTagModel;

import java.util.List;

/**
 * 标签组：标签从左到右排列，一行放不下时换行；可限制最多显示的行数，点击标签回调
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView tag);
    }

    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * 最多显示的行数，0 不限
     */
    private int maxLine;
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // There are 8 dp gaps between chips and between rows, and 8 dp of padding on each side;
        // setPadding here replaces any padding given in XML.
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 显示这些标签，替换原来的
     */
    public void setBeanTags(List<CommonTagModel> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (CommonTagModel tag : tags) {
            addView(new TagView(getContext(), this, tag));
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // requestLayout reruns measuring and layout so the new limit takes effect; 0 or a negative
        // value shows every row.
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width the rows never wrap, since no row sum passes
        // Integer.MAX_VALUE; otherwise a row's room is the width less the side paddings.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each chip may be at most a row wide, so one long tag is capped instead of running
            // past the edge; Math.max keeps the size from going negative when the padding is wider
            // than the view.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(available, 0), available == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A new row starts with the first chip, or when this chip and a gap would pass the
            // room. With room 300, a row already 250 wide, spacing 8 and a chip 60 wide, 318 >
            // 300, so the chip starts row two.
            if (lines == 0 || (lineWidth > 0 && lineWidth + horizontalSpacing + w > available)) {
                // Once the row limit is full, this chip and every later one are left out of the
                // size.
                if (maxLine > 0 && lines == maxLine) {
                    break;
                }
                if (lines > 0) {
                    height += lineHeight + verticalSpacing;
                }
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // Adds the last row's height, because the loop only adds a row's height when the next row
        // starts; with no children, lineHeight is 0 and the height is just the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given width; otherwise the width is the widest row plus padding,
        // capped at the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap test as onMeasure, done in positions: x > left padding means the row
            // already holds a chip, and x already includes the gap after that chip, so x + w is
            // compared with the right edge.
            if (lines == 0 || (x > getPaddingLeft() && x + w > right)) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
                lines++;
            }
            // Chips on rows past maxLine get empty bounds at the origin, so they show nothing, and
            // onMeasure left their rows out of the height.
            if (maxLine > 0 && lines > maxLine) {
                // 超出的行不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 一个标签；选中（已订阅）时为蓝底白字，否则灰底黑字
     */
    public static class TagView extends TextView {

        /**
         * Public, so listeners may set it directly as well as through setChecked.
         */
        public boolean checked;

        private final long tagId;

        TagView(Context context, final TagGroup group, CommonTagModel model) {
            super(context);
            this.tagId = model.tagId;
            this.checked = model.selected == 1;
            setText(model.tagName);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int h = group.dp(12);
            int v = group.dp(5);
            setPadding(h, v, h, v);
            setSingleLine(true);
            refreshState();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group.onTagClickListener != null) {
                        group.onTagClickListener.onTagClick(TagView.this);
                    }
                }
            });
        }

        public long getTagId() {
            return tagId;
        }

        /**
         * Only stores the flag; call refreshState afterwards to update the colours and the
         * selected state.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * 按选中状态刷新样式
         */
        public void refreshState() {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
            if (checked) {
                background.setColor(ContextCompat.getColor(getContext(), R.color.blue));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                background.setColor(ContextCompat.getColor(getContext(), R.color.color_bg));
                setTextColor(ContextCompat.getColor(getContext(), R.color.font_black_3));
            }
            setBackground(background);
            setSelected(checked);
        }
    }
}
