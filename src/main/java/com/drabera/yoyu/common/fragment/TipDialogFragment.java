/*
 * A configurable two-button confirm dialog. The setters only store the title, content, button
 * texts, colors, gravity and cancelability in fields, and initData copies them onto the views once
 * the layout is bound. So every setter must be called before the dialog shows; later calls change
 * nothing on screen. Button taps report flag 1 (left) or 2 (right) to the ITip listener and leave
 * dismissing to that listener.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class TipDialogFragment extends SKYDialogFragment<ITipBiz> implements ITipDialogFragment {

    ITip listener;
    String title;
    String content;
    String leftText;
    String rightText;
    int gravity;
    /**
     * These are color resource ids for ContextCompat.getColor, not color values; 0 means keep the
     * layout's color.
     */
    int rightTextColor;
    int leftTextColor;
    /**
     * Returned by isCancel; false until setCancel(true) is called.
     */
    boolean cancelable;
    public interface ITip {
        void onButtonClick(int flag);
    }

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_right) TextView tvRight;

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.fragment_dialog_tip);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvContent.setGravity(gravity);
        tvContent.setText(content);
        // Blank means null, empty or whitespace-only, and hides the view. For example,
        // setBtnText(2, "OK") with no left text shows just a right button reading OK.
        if (StringUtils.isBlank(leftText))
            tvLeft.setVisibility(View.GONE);
        else tvLeft.setText(leftText);

        if (StringUtils.isBlank(title))
            tvTitle.setVisibility(View.GONE);
        else tvTitle.setText(title);
        if (StringUtils.isBlank(rightText))
            tvRight.setVisibility(View.GONE);
        else tvRight.setText(rightText);

        if (leftTextColor != 0) {
            tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        }
        if (rightTextColor != 0) {
            tvRight.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
        }
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    @Override
    public boolean isCancel() {
        return cancelable;
    }

    @Override
    public boolean onKeyBack() {
        // Returns true without dismissing, unlike ShareDialogFragment.onKeyBack.
        return true;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setOnTip(ITip tip) {
        listener = tip;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
    // flag: 1 = left button, 2 = right button
    @Override
    public void setBtnText(int flag, String text) {
        // Flags other than 1 and 2 are ignored.
        switch (flag) {
        case 1:
            leftText = text;
            break;
        case 2:
            rightText = text;
            break;
        }
    }

    @Override
    public void setBtnTextColor(int flag, int color) {
        switch (flag) {
        case 1:
            leftTextColor = color;
            break;
        case 2:
            rightTextColor = color;
            break;
        }
    }

    @Override
    public void setCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @OnClick({ R.id.tv_left, R.id.tv_right })
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick receives the click before the listener is told.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
        case R.id.tv_left:
            // With no listener set, a tap does nothing, since this method never dismisses.
            if (listener != null)
                listener.onButtonClick(1);
            break;
        case R.id.tv_right:
            if (listener != null)
                listener.onButtonClick(2);
            break;
        }
    }
}
