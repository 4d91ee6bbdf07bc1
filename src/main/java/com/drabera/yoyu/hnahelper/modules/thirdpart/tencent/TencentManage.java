/*
 * Shares to QQ and WeChat through their SDKs. The QQ Tencent object and the WeChat API are each
 * created on first use and then reused, and the WeChat app is registered once when its API is
 * built. shareQQ sends a title, summary, link and image address through the current activity and
 * reports to the given listener. Both WeChat methods go through shareWebpage, which differs only
 * in the scene and first checks that WeChat is installed.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.tencent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ、微信的登录和分享
 */
public class TencentManage {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private final Context context;
    private Tencent tencent;
    private IWXAPI wxApi;

    public TencentManage(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create a single Tencent instance.
     */
    public synchronized Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, context);
        }
        return tencent;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
            // Registration runs once, right after creation, so every later sendReq goes through a
            // registered API.
            wxApi.registerApp(WECHAT_APP_ID);
        }
        return wxApi;
    }

    /**
     * 分享图文到QQ
     *
     * @param target 点击后打开的链接
     * @param url    图片地址
     */
    public void shareQQ(IUiListener listener, String title, String summary, String target, String url) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, target);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url);
        // shareToQQ needs an activity; this uses whichever one the screen helper reports as
        // current.
        getTencent().shareToQQ(HNAHelper.screenHelper().getCurrentActivity(), params, listener);
    }

    /**
     * 分享网页给微信好友
     */
    public void shareWechat(Bitmap thumb, String title, String summary, String target) {
        shareWebpage(SendMessageToWX.Req.WXSceneSession, thumb, title, summary, target);
    }

    /**
     * 分享网页到微信朋友圈
     */
    public void shareFriendCircle(Bitmap thumb, String title, String summary, String target) {
        shareWebpage(SendMessageToWX.Req.WXSceneTimeline, thumb, title, summary, target);
    }

    private void shareWebpage(int scene, Bitmap thumb, String title, String summary, String target) {
        // Without WeChat installed nothing is sent: a toast is shown and the method returns.
        if (!APPUtils.isWeChatInstalled(context)) {
            HNAHelper.getToast().show(R.string.not_installed_wx);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = target;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = summary;
        message.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time in milliseconds as its transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends to a chat; WXSceneTimeline posts to the friend circle.
        req.scene = scene;
        getWxApi().sendReq(req);
    }
}
