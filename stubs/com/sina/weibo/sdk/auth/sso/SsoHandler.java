// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso): the Weibo app is not on this host, so
// a sign-in answers as cancelled on the main thread, unless a test has set the answer with
// setAuthResult.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static Bundle authResult;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** For tests only: the answer of the next sign-ins (uid, access_token, expires_in); null cancels. */
    public static void setAuthResult(Bundle result) {
        authResult = result;
    }

    public void authorizeClientSso(final WeiboAuthListener listener) {
        final Bundle result = authResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(new Bundle(result));
                }
            }
        });
    }

    /** No Weibo screen ever answers here, so there is nothing to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
