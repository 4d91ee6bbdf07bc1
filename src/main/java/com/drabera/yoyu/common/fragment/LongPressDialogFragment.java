/*
 * Shows a full-width dialog with three text rows whose labels are stored by setText and copied
 * into the views in initData, so labels must be set before the view is built; later setText calls
 * change only the fields. Tapping row one or two reports 1 or 2 to the optional OnPressListener
 * and leaves the dialog open. Row three or the background dismisses it through onKeyBack.
 * setCancel stores the flag that isCancel reports back to the base dialog.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class LongPressDialogFragment extends SKYDialogFragment<ILongPressBiz> implements ILongPressDialogFragment{

    /**
     * Labels for rows one to three, null until setText fills them.
     */
    String textOne, textTwo, textThree;
    boolean cancelable;
    OnPressListener onPressListener;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_long_press);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvOne.setText(textOne);
        tvTwo.setText(textTwo);
        tvThree.setText(textThree);
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return false;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.rl_background})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener is optional; with none set, rows one and two do nothing when tapped.
        switch (view.getId()){
            case R.id.rl_background:
                onKeyBack();
                break;
            case R.id.tv_one:
                if(onPressListener != null){
                    onPressListener.onOptionOne(1);
                }
                break;
            case R.id.tv_two:
                if(onPressListener != null){
                    onPressListener.onOptionTwo(2);
                }
                break;
            case R.id.tv_three:
                onKeyBack();
                break;
        }
    }

    @Override
    public void setText(int index, String text) {
        switch (index){
            case 1:
                textOne = text;
                break;
            case 2:
                textTwo = text;
                break;
            case 3:
                textThree = text;
                break;
        }
    }

    @Override
    public void setOnPress(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
    }

    @Override
    public void setCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public boolean isCancel() {
        return cancelable;
    }

    public interface OnPressListener{
        void onOptionOne(int index);
        void onOptionTwo(int index);
    }
}
