/*
 * Receives WeChat SDK results: the intent that starts the screen goes to the app's WeChat API with
 * this screen as handler, and the screen finishes at once. Only login authorization results are
 * passed on, their code going to the login dialog's biz.
 */
package com.drabera.yoyu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.ILoginDialogBiz;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调：微信登录授权后带着 code 回到这里，交给登录弹框换取微信用户信息
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNAHelper.getThirdPartManage().getTencentManage().getWxApi().handleIntent(getIntent(), this);
        // The screen shows nothing, so it closes right after handing the intent on.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other kinds of response are ignored.
        if (resp instanceof SendAuth.Resp) {
            // 取消或拒绝授权时没有 code，getWxInfo 不做处理
            HNAHelper.biz(ILoginDialogBiz.class).getWxInfo(((SendAuth.Resp) resp).code);
        }
    }
}
