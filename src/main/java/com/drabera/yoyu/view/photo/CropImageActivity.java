/*
 * Shows the image at a passed URL in a clipping view and, on confirm, hands the clipped bitmap to
 * the biz for upload. start stores the URL under KEY_URL and initData reads it back. close also
 * ends the avatar picker, so both screens leave together.
 */
package com.drabera.yoyu.view.photo;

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

public class CropImageActivity extends SKYActivity<ICropImageBiz> implements ICropImageActivity {
    public static void start(String url) {
        Bundle data = new Bundle();
        data.putString(KEY_URL, url);
        HNAHelper.display(IYoYuDisplay.class).intent(CropImageActivity.class, data);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_crop_image);
        return skyBuilder;
    }

    @BindView(R.id.pv_head)
    ClipImageView pvHead;

    @Override
    protected void initData(Bundle intentData) {
        String url = intentData.getString(KEY_URL);
        // Loading with asBitmap means the clip view always receives a bitmap, even for animated
        // sources.
        Glide.with(pvHead.getContext()).load(url).asBitmap().into(pvHead);
    }

    @OnClick({R.id.rl_cancel, R.id.rl_complete})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.rl_complete:
                // The biz catches a null clip result and shows an error toast.
                biz().uploadAvater(pvHead.clip());
                break;
        }
    }

    @Override
    public void close() {
        HNAHelper.screenHelper().finishInstance(ChangeAvatarActivity.class);
        finish();
    }
}
