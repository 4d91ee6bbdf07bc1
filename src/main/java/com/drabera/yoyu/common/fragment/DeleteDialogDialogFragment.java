/*
 * Shows a bottom sheet with an optional title, up to two option rows and a cancel row, all set
 * through setters before the view is built. initData reads those fields: a blank title or option
 * text hides its view, and a non-zero color id recolors its text. Taps on the two options and on
 * cancel report 1, 2 or 3 to the IDelete listener. A tap on the background dismisses the sheet
 * only when setCancel(true) was called.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class DeleteDialogDialogFragment extends SKYDialogFragment<IDeleteDialogBiz> implements IDeleteDialogDialogFragment {

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.cancel)
    TextView cancel;
    String title;
    String firstText;
    String secondText;
    /**
     * The color fields hold color resource ids that ContextCompat resolves in initData; 0 means
     * the layout's own color is kept.
     */
    int firstColor;
    int secondColor;
    String cancelText;
    int cancelColor;
    boolean cancelable;
    /**
     * Receives 1, 2 or 3 from onClick and may stay null, in which case the option taps do nothing.
     */
    IDelete deleteListener;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_delete);
        return builder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Removes the decor padding and sets the window to full width and content height, so the
        // sheet spans the screen edge to edge.
        Window window = getDialog().getWindow();
        assert window != null;
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData(Bundle bundle) {
        // isNotBlank treats null, empty and whitespace-only strings as blank; for example, a title
        // of "  " hides tvTitle.
        if (StringUtils.isNotBlank(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(firstText)) {
            rlOne.setVisibility(View.VISIBLE);
            tvOne.setText(firstText);
        } else {
            // The whole row is hidden, not just its text, so its space is removed from the sheet.
            rlOne.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(secondText)) {
            rlTwo.setVisibility(View.VISIBLE);
            tvTwo.setText(secondText);
        } else {
            rlTwo.setVisibility(View.GONE);
        }

        // Unlike the title and options, the cancel row is always shown, and a null cancelText
        // leaves it empty.
        cancel.setText(cancelText);

        if (firstColor != 0) {
            // Resolves the stored resource id to a color value through the current context, so
            // this runs only after the fragment is attached.
            tvOne.setTextColor(ContextCompat.getColor(getContext(), firstColor));
        }

        if (secondColor != 0) {
            tvTwo.setTextColor(ContextCompat.getColor(getContext(), secondColor));
        }

        if (cancelColor != 0) {
            cancel.setTextColor(ContextCompat.getColor(getContext(), cancelColor));
        }
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Bottom;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public void setTextColor(int which, int color) {
        // which selects the target: 1 is the first option, 2 the second option and 3 cancel. Any
        // other value is ignored.
        switch (which) {
            case 1:
                this.firstColor = color;
                break;
            case 2:
                this.secondColor = color;
                break;
            case 3:
                this.cancelColor = color;
                break;
        }
    }

    @Override
    public void setText(int which, String text) {
        switch (which) {
            case 1:
                this.firstText = text;
                break;
            case 2:
                this.secondText = text;
                break;
            // Case 3 writes cancelText, the same field that setCancelText sets, so whichever call
            // comes later wins.
            case 3:
                this.cancelText = text;
                break;
        }
    }

    @Override
    public void setOnDelete(IDelete deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public boolean onKeyBack() {
        return true;
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.cancel, R.id.rl_background})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_one:
                // The option and cancel taps do not dismiss the sheet; the listener decides
                // whether to close it.
                if (deleteListener != null) {
                    deleteListener.onSelect(1);
                }
                break;
            case R.id.tv_two:
                if (deleteListener != null) {
                    deleteListener.onSelect(2);
                }
                break;
            case R.id.rl_background:
                // A background tap is ignored unless cancelable was set.
                if (cancelable) {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.cancel:
                if (deleteListener != null) {
                    deleteListener.onSelect(3);
                }
                break;
        }
    }

    @Override
    public void setCancel(boolean cancel) {
        this.cancelable = cancel;
    }

    public interface IDelete {
        void onSelect(int which);
    }
}
