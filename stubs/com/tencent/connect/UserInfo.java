// Stand-in for Tencent's QQ SDK (com.tencent.connect.UserInfo). No QQ server is reached: the user-info
// call fails on the main thread, unless a test has set the answer with setUserInfoResult.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private static JSONObject userInfoResult;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** For tests only: the answer of the next user-info calls (the QQ profile JSON); null fails them. */
    public static void setUserInfoResult(JSONObject result) {
        userInfoResult = result;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject result = token.getAccessToken() == null ? null : userInfoResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onError(new UiError(-1, "QQ user info is not available", null));
                } else {
                    listener.onComplete(result);
                }
            }
        });
    }
}
