// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth): the access token read from a sign-in
// answer (keys uid, access_token, expires_in).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;

    private Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        // A null bundle gives an empty token here; the Weibo SDK returns null.
        if (bundle == null) {
            return new Oauth2AccessToken("", "");
        }
        return new Oauth2AccessToken(bundle.getString("uid", ""), bundle.getString("access_token", ""));
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
