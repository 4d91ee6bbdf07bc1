/*
 * Shows a single picture full screen. start passes the URL under KEY and opens the screen with an
 * animation tied to shareView. initData loads the image as a bitmap, and a tap on rl_item closes
 * the screen.
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class LookOnePicActivity extends SKYActivity<ILookOnePicBiz> implements ILookOnePicActivity {
    public static void start(String hostUrl, View shareView) {
        Bundle date = new Bundle();
        date.putString(KEY, hostUrl);
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(LookOnePicActivity.class, shareView, date);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_look_on_pic);
        return builder;
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void initData(Bundle intentData) {
        String hostUrl = intentData.getString(KEY);
        // Reads the URL under the same key that start wrote.
        Glide.with(ivImg.getContext()).load(hostUrl).asBitmap().into(ivImg);
    }

    @OnClick(R.id.rl_item)
    public void onClick() {
        finish();
    }
}
