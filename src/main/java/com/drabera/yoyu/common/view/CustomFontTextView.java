package com.drabera.yoyu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drabera.yoyu.hnahelper.HNAHelper;

/**
 * A text view drawn in the app's own font (assets/iconfont/default_blue_font.ttf).
 */
public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context) {
        super(context);
        init();
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setTypeface(HNAHelper.getTypeface());
        }
    }
}
