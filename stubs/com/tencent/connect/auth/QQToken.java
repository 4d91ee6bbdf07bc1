// Stand-in for Tencent's QQ SDK (com.tencent.connect.auth): the open id and access token of a QQ
// session.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // This stub drops expiresIn, which QQ's SDK keeps.
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
