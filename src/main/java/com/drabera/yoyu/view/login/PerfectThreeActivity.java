/*
 * Shows the last step of the profile flow, with the stored nickname and avatar pushed in by the
 * biz when the screen starts. The next button starts disabled and is enabled only when setAvatar
 * receives a non-blank URL. Skip and next both end the flow by going to the landing screen, and
 * back just finishes this screen.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.ChangeAvatarActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class PerfectThreeActivity extends SKYActivity<IPerfectThreeBiz> implements IPerfectThreeActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Opens the screen through the app's display helper, so callers such as the second step's biz
     * need no Context.
     */
    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(PerfectThreeActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_perfect_three);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Next is disabled before load runs, so a user without a stored avatar can leave this
        // screen only through skip or back.
        tvTitle.setText(getResources().getString(R.string.last_step));
        tvTitleRight.setText(R.string.skip);
        btnNext.setEnabled(false);

        biz().load();
    }

    @OnClick({R.id.rl_title_back, R.id.rl_avatar, R.id.rl_title_right, R.id.btn_next})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_avatar:
                ChangeAvatarActivity.initAnimations();
                break;
            // Skip and next share one branch: both go to the landing screen without any further
            // server call.
            case R.id.rl_title_right:
            case R.id.btn_next:
                HNAHelper.screenHelper().toLanding();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAvatar(String url) {
        // A blank or null URL leaves the placeholder, the camera icon and the disabled next button
        // as they were.
        if (!StringUtils.isBlank(url)) {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(this).setBorderWidth(1))
                    .into(ivAvatar);
            // The camera icon is hidden only once a real avatar is shown.
            ivCamera.setVisibility(View.GONE);

            // Enabling the button goes together with the yellow style and font colour, so it also
            // looks active.
            btnNext.setEnabled(true);
            btnNext.setTextColor(ContextCompat.getColor(PerfectThreeActivity.this, R.color.font));
            btnNext.setBackgroundResource(R.drawable.shape_btn_next_yellow);
        }
    }

    @Override
    public void setName(String name) {
        tvName.setText(name);
    }
}
