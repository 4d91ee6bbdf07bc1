/*
 * Shows one picked image in a clip view for cropping and uploads the clipped result.
 * startCropImage passes the image path under key_url, initData loads it with Glide, and the
 * complete button sends pvHead.clip() to the biz. close finishes both this screen and the
 * ChangeAvatarActivity instance, while cancel finishes only this screen.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClipImageView;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * 裁剪图片
 */
public class CropImageActivity extends SKYActivity<ICropImageBiz> implements ICropImageActivity {

    @BindView(R.id.pv_head)
    ClipImageView pvHead;

    public static void startCropImage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        HNAHelper.display(IYoYuDisplay.class).intent(CropImageActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_crop_image);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle state) {
        // Reads the path that startCropImage stored under the same key.
        String imgUrl = state.getString("key_url");
        Glide.with(pvHead.getContext()).load(imgUrl).asBitmap().into(pvHead);
    }

    @OnClick({R.id.rl_cancel, R.id.rl_complete})
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.rl_complete:
                biz().uploadAvater(pvHead.clip());
                break;
        }
    }

    @Override
    public void close() {
        // Finishes the photo picker as well, so both screens leave together and the user does not
        // land back on it.
        HNAHelper.screenHelper().finishInstance(ChangeAvatarActivity.class);
        finish();
    }
}
