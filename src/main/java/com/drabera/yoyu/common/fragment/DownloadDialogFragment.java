/*
 * Shows a download dialog that swaps between a loading panel, with progress bar and tip, and a
 * completed panel with install buttons. It only updates views: initData asks the IDownloadBiz biz
 * to start, the IDownloadDialogFragment methods set the view for progress, pending, error and
 * completion, and both button clicks go back to the biz. Button labels and colours depend on
 * biz().is().
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import java.io.File;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class DownloadDialogFragment extends SKYDialogFragment<IDownloadBiz> implements IDownloadDialogFragment {

    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_completed)
    LinearLayout rlCompleted;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Stores the four values as fragment arguments under the interface's KEY_ constants, and
     * fragment arguments survive recreation of the fragment.
     */
    public static DownloadDialogFragment newInstance(final String version, final long size, final int is, final String url) {

        final Bundle bundle = new Bundle();
        bundle.putString(KEY_VERSION, version);
        bundle.putLong(KEY_FILE_SIZE, size);
        bundle.putInt(KEY_IS, is);
        bundle.putString(KEY_URL, url);

        final DownloadDialogFragment downloadDialogFragment = new DownloadDialogFragment();
        downloadDialogFragment.setArguments(bundle);

        return downloadDialogFragment;
    }

    @Override
    protected SKYBuilder build(final SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.dialog_app_download);
        return skyBuilder;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        biz().init(savedInstanceState);
        biz().download();
    }

    @Override
    protected int getSKYStyle() {

        return R.style.Dialog_Fullscreen;
    }

    /**
     * Answers true for every back press, whatever the download state.
     */
    @Override
    public boolean onKeyBack() {

        return true;
    }

    /**
     * Only 0 changes anything, hiding the left button and its divider; other values keep the
     * layout as it is.
     */
    @Override
    public void setValue(final int version) {
        if (version == 0) {
            tvLeft.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading panel; biz().is() picks cancel_update in rad or cancel_download in
     * grey_medium for the right button.
     */
    @Override
    public void download() {

        rlLoading.setVisibility(View.VISIBLE);
        rlCompleted.setVisibility(View.GONE);

        tvTip.setText(getString(R.string.app_update_loading));
        if (biz().is()) {
            tvRight.setText(getString(R.string.cancel_update));
            tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.rad));
        } else {
            tvRight.setText(getString(R.string.cancel_download));
            tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_medium));
        }
    }

    /**
     * Stays on the loading panel but shows the error tip and turns the right button green with
     * app_loading; a click on it still goes to handleRight.
     */
    @Override
    public void error() {

        rlLoading.setVisibility(View.VISIBLE);
        rlCompleted.setVisibility(View.GONE);

        tvRight.setText(getString(R.string.app_loading));
        tvTip.setText(getString(R.string.app_update_error));
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
    }

    /**
     * The bar reads length against total, and value is shown unchanged as the size text.
     */
    @Override
    public void setProgress(final int length, final int total, final String value) {

        progressBar.setProgress(length);
        progressBar.setMax(total);

        tvFileSize.setText(value);
    }

    /**
     * Hides the progress views and shows the completed panel; if biz().is() the left button offers
     * install_now and the right install_not, else only the right button becomes install_now.
     */
    @Override
    public void completed(final File file) {

        progressBar.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlCompleted.setVisibility(View.VISIBLE);

        if (biz().is()) {

            tvLeft.setText(getString(R.string.install_now));
            tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

            tvRight.setText(getString(R.string.install_not));
            tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_medium));

        } else {
            tvRight.setText(getString(R.string.install_now));
            tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        }
    }

    /**
     * Dismisses even after onSaveInstanceState, where a plain dismiss would throw.
     */
    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void pending() {

        tvTip.setText(getString(R.string.app_update_loading_pending));
    }

    /**
     * Reports every click to VdsAgent first, then sends tv_right to handleRight and tv_left to
     * handleLeft.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.tv_right:

                biz().handleRight();
                break;
            case R.id.tv_left:

                biz().handleLeft();
                break;
            default:
                break;
        }
    }
}
