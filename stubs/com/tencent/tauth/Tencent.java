// Stand-in for Tencent's QQ SDK (com.tencent.tauth.Tencent). QQ is not on this host: a sign-in answers
// as the QQ sign-in screen does, through the starting activity's onActivityResult (request code
// 11101), where the app hands the answer to onActivityResultData and its listener: cancelled, unless a
// test has set the answer with setLoginResult (a "ret" other than 0 is an error). A share answers as
// cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class Tencent {

    /** The request code of the QQ sign-in screen. */
    private static final int REQUEST_LOGIN = 11101;
    private static final String EXTRA_RESPONSE = "key_response";

    private static JSONObject loginResult;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For tests only: the answer of the next sign-ins (the QQ login JSON); null answers cancelled. */
    public static void setLoginResult(JSONObject result) {
        loginResult = result;
    }

    public int login(final Activity activity, String scope, IUiListener listener) {
        final JSONObject result = loginResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = result == null ? null : new Intent().putExtra(EXTRA_RESPONSE, result.toString());
                try {
                    // the sign-in screen closes: its answer goes to the activity that started it
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_LOGIN, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }

    /** No QQ is here to share to: the share answers cancelled on the main thread. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /** Hands the sign-in screen's answer to the listener: the login JSON, an error or cancelled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("ret") != 0) {
                listener.onError(new UiError(json.optInt("ret"), json.optString("msg"), response));
            } else {
                listener.onComplete(json);
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), response));
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
