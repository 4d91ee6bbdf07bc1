package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.transform.BlurTransformation;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.my.BlackOrderActivity;
import com.drabera.yoyu.view.my.FeedBackActivity;
import com.drabera.yoyu.view.my.LocationCityActivity;
import com.drabera.yoyu.view.my.MyCollectActivity;
import com.drabera.yoyu.view.my.MyMessageActivity;
import com.drabera.yoyu.view.my.ProfileInfoActivity;
import com.drabera.yoyu.view.my.SettingActivity;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

/**
 * Profile screen: the header, city, settings and message entries, with login-gated actions.
 */
public class MyFragment extends SKYFragment<IMyBiz> implements IMyFragment {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.city_name)
    TextView mTvCityName;
    @BindView(R.id.header_layout)
    RelativeLayout mHeaderLayout;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.no_login)
    TextView tvNoLogin;
    @BindView(R.id.message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.collection_layout)
    RelativeLayout collectionLayout;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.rl_black_order)
    RelativeLayout blackOrderLayout;
    @BindView(R.id.tv_msg_count)
    TextView tvPoint;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_my);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The UI is filled from the stored user before the location request, whose result comes
        // back later through setLocationText.
        biz().load();

        HNAHelper.common(ICommon.class).requestLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread badge is read again on every resume, so it picks up changes made while other
        // screens were open.
        refreshPoint();
    }

    @OnClick({
            R.id.header_layout,
            R.id.tv_name,
            R.id.iv_header,
            R.id.rl_setting,
            R.id.rl_city,
            R.id.rl_feed_back,
            R.id.right_layout,
            R.id.tv_edit_info,
            R.id.message_layout,
            R.id.collection_layout,
            R.id.rl_black_order,
            R.id.order_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout:
            case R.id.tv_name:
            case R.id.right_layout:
            case R.id.tv_edit_info:
                // The header, name and edit entries all open the profile when logged in and the
                // login dialog otherwise.
                if (HNAHelper.getUserManage().isLoggedIn()) {
                    ProfileInfoActivity.intent(tvEditInfo);
                } else {
                    LoginDialogFragment.newLoginInstance().show(getFragmentManager());
                }
                break;
            case R.id.iv_header:
                if (HNAHelper.getUserManage().isLoggedIn()) {
                    // getUser is called only after isLogin, which is what lets this call chain
                    // skip a null check.
                    LookPicActivity.startWithImage(ivHeader, HNAHelper.getUserManage().getUser().getAvatar(), 0);
                } else {
                    LoginDialogFragment.newLoginInstance().show(getFragmentManager());
                }
                break;
            case R.id.rl_setting:
                SettingActivity.intent(mRlSetting);
                break;
            case R.id.message_layout:
                // opening the message list clears the unread marker
                HNAHelper.getFileManage().messageState = 0;
                // Both the state and the count are reset and committed before opening the list, so
                // refreshPoint hides the badge on return.
                HNAHelper.getFileManage().messageCount = 0;
                HNAHelper.getFileManage().commit();
                MyMessageActivity.intent(messageLayout);
                break;
            case R.id.collection_layout:
                MyCollectActivity.intent(collectionLayout);
                break;
            case R.id.order_layout:
                if (HNAHelper.getUserManage().isLoggedIn()) {
                    // The order page needs a logged-in user; otherwise the login dialog is shown
                    // instead.
                    WebViewNewActivity.openWithAnimation(19, orderLayout);
                } else {
                    LoginDialogFragment.newLoginInstance().show(getFragmentManager());
                }
                break;
            case R.id.rl_black_order:
                BlackOrderActivity.intent(blackOrderLayout);
                break;
            case R.id.rl_feed_back:
                FeedBackActivity.intent(mRlFeedBack);
                break;
            case R.id.rl_city:
                LocationCityActivity.intent(mRlCity);
                break;
        }
    }

    @Override
    public void setInfo(String name, String avatarUrl) {
        tvName.setText(name);

        // Loads the avatar with the same placeholder and error image and a blur of radius 1.
        Glide.with(getContext())
                .load(avatarUrl)
                .placeholder(R.mipmap.ic_profile_header)
                .error(R.mipmap.ic_profile_header)
                .bitmapTransform(new Transformation[]{new BlurTransformation(getContext()).setRadius(1.0F)})
                .into(ivHeader);
    }

    @Override
    public void setCityName(String cityName) {
        mTvCityName.setText(cityName);
    }

    @Override
    public void showEdit(boolean show) {
        // The edit controls and the not-logged-in label are shown one at a time, never both.
        if (show) {
            rightLayout.setVisibility(View.VISIBLE);
            tvNoLogin.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshHeadUrl(String url) {
        // Same loading chain as in setInfo, kept identical so both paths draw the header the same
        // way.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.ic_profile_header)
                .error(R.mipmap.ic_profile_header)
                .bitmapTransform(new Transformation[]{new BlurTransformation(getContext()).setRadius(1.0F)})
                .into(ivHeader);
    }

    @Override
    public void showPoint() {
        // Shows the badge unconditionally, even when the count is zero; refreshPoint is the path
        // that checks the state.
        tvPoint.setVisibility(View.VISIBLE);
        tvPoint.setText(HNAHelper.getFileManage().messageCount + "");
    }

    public void refreshPoint() {
        // messageState 0 means no unread marker; any other value shows the stored count.
        if (HNAHelper.getFileManage().messageState == 0) {
            tvPoint.setVisibility(View.GONE);
        } else {
            tvPoint.setVisibility(View.VISIBLE);
            tvPoint.setText(HNAHelper.getFileManage().messageCount + "");
        }
    }
}
