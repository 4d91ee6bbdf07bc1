/*
 * Shows three login buttons and routes their taps. ll_wechat and ll_qq call wxLogin and qqLogin on
 * ILoginBiz, each at most once per two seconds, while ll_weibo starts Weibo SSO with this fragment
 * as the listener. A valid Weibo token goes to loadWeiboUserInfo, while a bad token, an SDK error
 * or a cancel only shows a toast. close() is what the biz calls after a bound account is saved.
 */
package com.drabera.yoyu.view.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.ILoginBiz;
import com.drabera.yoyu.view.login.utils.CloseCallBack;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.Calendar;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class ThirdPartyLoginFragment extends SKYFragment<IThirdPartyLoginBiz>
        implements IThirdPartyLoginFragment, WeiboAuthListener {

    /**
     * 微信登录
     */
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    /**
     * QQ登录
     */
    @BindView(R.id.ll_qq)
    LinearLayout llQq;

    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_third_party_login);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The Weibo tap's authorizeSso relies on this setup, which detach undoes.
        HNAHelper.getThirdPartManage().getWeiboManage().initSso(getActivity());
    }

    /**
     * 点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_wechat:
                long currentWechat = Calendar.getInstance().getTimeInMillis();
                // Drops a tap that comes 2000 ms or less after the last accepted one. With the
                // last at 10,000, a tap at 11,500 is ignored, and one at 12,001 is accepted and
                // becomes the new mark.
                if (currentWechat - lastWechatClick > 2 * 1000) {
                    lastWechatClick = currentWechat;
                    biz(ILoginBiz.class).wxLogin();
                }
                break;
            case R.id.ll_qq:
                long currentQq = Calendar.getInstance().getTimeInMillis();
                if (currentQq - lastQqClick > 2 * 1000) {
                    lastQqClick = currentQq;
                    biz(ILoginBiz.class).qqLogin();
                }
                break;
            case R.id.ll_weibo:
                // No throttle here; the result comes back to this fragment through onComplete,
                // onWeiboException or onCancel.
                HNAHelper.getThirdPartManage().getWeiboManage().authorizeSso(this);
                break;
        }
    }

    @Override
    protected void detach() {
        super.detach();
        HNAHelper.getThirdPartManage().getWeiboManage().release();
    }

    @Override
    public void close() {
        HNAHelper.screenHelper().toLanding();
        HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
    }


    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        // An invalid session stops here with a toast, so no user lookup runs.
        if (accessToken.isSessionValid()) {
            biz().loadWeiboUserInfo(accessToken.getUid(), accessToken.getToken());

        } else {
            HNAHelper.toast().show(R.string.login_error);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        HNAHelper.toast().show(R.string.not_installed_weibo);
    }

    @Override
    public void onCancel() {
        HNAHelper.toast().show(R.string.login_weibo_cancel);
    }

    /**
     * Times of the last accepted tap per button. Starting at 0 lets the first tap through, as
     * current epoch milliseconds are far above 2000.
     */
    private long lastWechatClick = 0;
    private long lastQqClick = 0;
}
