/*
 * Starts services and screens from the activity returned by activity(): the app-config and
 * error-upload services, the comment-upload service for one draft ID, and article or web pages
 * chosen by a type code.
 */
package com.drabera.yoyu.display;

import android.content.Intent;

import com.drabera.yoyu.service.AppErrorService;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.service.UploadCommentsService;

import jc.sky.display.SKYDisplay;

class YoYuDisplay extends SKYDisplay implements IYoYuDisplay {

    @Override
    public void startInitAppConfig() {
        Intent intent = new Intent();
        intent.setClass(activity(), InitAppService.class);
        activity().startService(intent);
    }

    @Override
    public void startUploadError() {
        Intent intent = new Intent();
        intent.setClass(activity(), AppErrorService.class);
        activity().startService(intent);
    }

    /**
     * Types 5 and 6 parse value as a long, so type 6 with "42" calls launchSingle(42, 6, 0); a
     * non-numeric value throws NumberFormatException. Type 1 opens value as a web address under a
     * fixed title, and any other type does nothing.
     */
    @Override
    public void startTypeIntent(int type, String value) {
        switch (type) {
            case 5:
            case 6:
                ArticleVPActivity.launchSingle(Long.valueOf(value), type, 0);
                break;
            case 1:
                final String defaultTitle = "游鱼精选";
                WebViewNewActivity.launchWebViewWithTitle(defaultTitle, value);
                break;
        }
    }

    @Override
    public void startCommitCommentsService(long id) {
        Intent intent = new Intent(activity(), UploadCommentsService.class);
        intent.putExtra(UploadCommentsService.KEY_ID, id);
        activity().startService(intent);
    }
}
