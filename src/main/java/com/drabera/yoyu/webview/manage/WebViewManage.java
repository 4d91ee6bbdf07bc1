package com.drabera.yoyu.webview.manage;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.drabera.yoyu.webview.js.WebJsInterface;

/**
 * Sets up a WebView for the app's H5 pages and holds its JS bridge: pages call
 * window.yoyu.execute(actionJson) and window.yoyu.goBack(); the app answers through callJs.
 */
public class WebViewManage {

    public static final String JS_NAME = "yoyu";

    WebView webView;

    WebJsInterface jsInterface;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setup(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        jsInterface = new WebJsInterface(webView);
        // Pages reach the bridge as window.yoyu, so JS_NAME must match the name the pages call.
        webView.addJavascriptInterface(jsInterface, JS_NAME);
    }

    public WebJsInterface getJsBridge() {
        return jsInterface;
    }

    /**
     * A second call does nothing, since both fields are null after the first. The bridge is taken
     * off the view before the interface is released.
     */
    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.release();
            jsInterface = null;
        }
    }
}
