/*
 * A full-width dialog at the top of the screen whose two rows open the collection and settings
 * screens. The back key and close both use dismissAllowingStateLoss, which does not throw when the
 * host's state is already saved. The row fields are injected by MoreDialogFragment_ViewBinding.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.MyCollectActivity;
import com.drabera.yoyu.view.my.SettingActivity;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class MoreDialogFragment extends SKYDialogFragment<IMoreDialogBiz> implements IMoreDialogFragment {
    @BindView(R.id.rl_keep)
    RelativeLayout rlKeep;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_dialog_more);
        return builder;
    }


    @Override
    protected boolean isFullWidth() {
        return true;
    }

    /**
     * Dismisses and returns true, so the back key is consumed here.
     */
    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    protected boolean isCancel() {
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Gravity is set after super, once the dialog and its window exist, which keeps the dialog
        // pinned to the top.
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.TOP);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Top;
    }



    /**
     * Nothing is loaded; the rows are static.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }


    /**
     * The two rows: my collection and settings.
     */
    @OnClick({R.id.rl_keep, R.id.rl_setting})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_keep:
                // Each row's own view is passed to the launch method.
                MyCollectActivity.intent(rlKeep);
                break;
            case R.id.rl_setting:
                SettingActivity.intent(rlSetting);
                break;

        }
    }
}
