/*
 * Shows an update prompt. newInstance packs the version, size, content, type and url into the
 * arguments, and initData hands them to the biz. The biz calls back setValue, which fills in the
 * text and, for type 0, hides the cancel button and its divider line. Tapping update asks the biz
 * to open the download dialog on the same fragment manager and then dismisses this dialog; tapping
 * cancel only dismisses it.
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

public class AppUpadateDialogFragment extends SKYDialogFragment<IAppUpadateBiz> implements IAppUpadateDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_app_update);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        biz().init(bundle);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    public static AppUpadateDialogFragment newInstance(String version, long fileSize, String content, int type, String url) {
        // These key names must match the ones read in AppUpadateBiz.init and DownloadBiz.init; a
        // key renamed on one side reads back as null or 0.
        Bundle bundle = new Bundle();
        bundle.putString("key_version", version);
        bundle.putLong("key_file_size", fileSize);
        bundle.putString("key_content", content);
        bundle.putInt("key_is", type);
        bundle.putString("key_url", url);
        AppUpadateDialogFragment fragment = new AppUpadateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_update, R.id.tv_cancel})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_update:
                // The download dialog is opened before this one is dismissed, and both use this
                // fragment's manager.
                biz().update(getFragmentManager());
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onKeyBack() {
        return true;
    }

    @Override
    public void setValue(String content, int type) {
        tvContent.setText(content);
        // Any type other than 0 leaves both the divider and the cancel button visible.
        if (type == 0) {
            viewLine.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }
}
