package com.drabera.yoyu.hnahelper.modules.thirdpart.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * 分享登陆相关服务规则
 */
public interface WeiboOperations {

    /***
     * 初始化分享登陆等模块
     *
     * @param activity
     */
    public void initSso(Activity activity);


    /**
     * 分享图文消息
     *
     * @param title
     * @param description
     * @param url
     * @param bitmap
     */
    public void shareWebpage(String title, String description, String url, Bitmap bitmap);


    /**
     * 使用客户端SSO授权登录
     *
     * @param listener
     */
    public void authorizeSso(WeiboAuthListener listener);

    /***
     * 授权登陆后调用的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onAuthActivityResult(int requestCode, int resultCode, Intent data);
}
