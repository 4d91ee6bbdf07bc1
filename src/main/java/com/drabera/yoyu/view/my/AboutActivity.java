/*
 * Shows the about screen. The title and app version are set locally, and the body text is
 * requested from the biz, which reads the cached app-init object and calls setAboutText back only
 * when it holds an about string.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * 关于我们
 */
public class AboutActivity extends SKYActivity<IAboutBiz> implements IAboutActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    /**
     * Opens this screen through the display helper with an animation tied to the clicked view; no
     * extras are passed.
     */
    public static void intent(View v) {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(AboutActivity.class, v, null);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_about);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle state) {
        // Formats the version string resource with the version name returned by APPUtils.
        tvVersion.setText(getString(R.string.version, APPUtils.getVersionName()));
        mTvTitle.setText(R.string.about);
        biz().getAboutText();
    }

    @Override
    public void setAboutText(String text) {
        tvAbout.setText(text);
    }

    @OnClick({R.id.rl_title_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
        }
    }
}
