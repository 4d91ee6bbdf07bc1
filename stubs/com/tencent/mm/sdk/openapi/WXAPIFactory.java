// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WeChat is not installed on this host, so nothing
// registers and no request reaches it (nothing is shared, payment stays unpaid), unless a test has set
// the auth code of a sign-in with setAuthCode: WeChat then counts as installed and answers a sign-in
// request as WeChat does, by starting the app's <package>.wxapi.WXEntryActivity with the answer, which
// the activity reads back with handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    private static final String EXTRA_CODE = "wx_auth_code";

    private static String authCode;

    /** For tests only: the code that WeChat answers the next sign-ins with; null: not installed. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return authCode != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (authCode == null || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                String pkg = context.getPackageName();
                Intent answer = new Intent()
                        .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                        .putExtra(EXTRA_CODE, authCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = intent.getStringExtra(EXTRA_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
