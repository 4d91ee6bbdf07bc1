/*
 * Wraps the Weibo SDK for two jobs: client sign-in and sharing a web page card. initSso builds the
 * SSO handler that authorizeSso and onAuthActivityResult then use, so it must run first. After
 * release drops the handler, both of those methods show a not-initialised toast instead.
 * shareWebpage does not depend on the handler: it registers the share API on every call, checks
 * that the client is installed, then sends one message that uses the bitmap as both image and
 * thumbnail.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.Utility;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享登陆相关服务
 */
public class WeiboManage implements WeiboOperations {

    /**
     * Set by initSso and cleared by release; while it is null, sign-in calls only show a toast.
     */
    private SsoHandler ssoHandler;
    private IWeiboShareAPI mWeiboShareAPI;

    @Override
    public void initSso(Activity activity) {
        AuthInfo weiboAuthInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback", "");
        ssoHandler = new SsoHandler(activity, weiboAuthInfo);
    }

    /**
     * Creates a new share API object from the application instance and registers it; shareWebpage
     * calls this on each share, so the field is replaced every time.
     */
    public synchronized void registerShareApi() {
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(HNAHelper.getInstance(), "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    @Override
    public void shareWebpage(String title, String description, String url, Bitmap bitmap) {
        registerShareApi();
        if (!APPUtils.isWeiboInstalled(HNAHelper.getInstance())) {
            HNAHelper.getToast().show(R.string.not_installed_weibo);
            return;
        }

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        ImageObject imgObjece = new ImageObject();
        imgObjece.setImageObject(bitmap);
        weiboMessage.imageObject = imgObjece;

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;// 标题


        // isBlank covers null, so a null or blank description is passed through unchanged and
        // length() is never called on null; an 80-character description keeps only its first 50
        // characters.
        if (StringUtils.isBlank(description)) {
            webpageObject.description = description;
        } else if (description.length() > 50) {
            webpageObject.description = description.substring(0, 50);// 描述
        } else {
            webpageObject.description = description;// 描述
        }
        webpageObject.setThumbImage(bitmap);
        webpageObject.actionUrl = url;
        weiboMessage.mediaObject = webpageObject;


        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds, as a string, serves as the transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // Sends from the activity that the screen helper reports as running, not from the activity
        // given to initSso.
        mWeiboShareAPI.sendRequest(HNAHelper.screenHelper().getCurrentIsRunningActivity(), request);
    }

    /** Drops the sign-in handler that initSso made, with the activity it holds. */
    public void release() {
        ssoHandler = null;
    }

    @Override
    public void authorizeSso(WeiboAuthListener weiboAuthListener) {
        if (ssoHandler == null) {
            HNAHelper.getToast().show(R.string.not_init_weibo);
        } else {
            ssoHandler.authorizeClientSso(weiboAuthListener);
        }
    }

    @Override
    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler == null) {
            HNAHelper.getToast().show(R.string.not_init_weibo);
        } else {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
