/*
 * Object exposed to page JavaScript. goBack steps the WebView back when it has history, execute
 * forwards a request to its JsBridge, and release drops both references, after which no method may
 * be called.
 */
package com.drabera.yoyu.webview.js;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebJsInterface {
    private WebView webView;

    private JsBridge bridge;

    public WebJsInterface(WebView webView) {
        this.webView = webView;

        bridge = new JsBridge(webView);
    }

    @JavascriptInterface
    public void goBack() {
        // Posted because JavaScript interface calls do not run on the WebView's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    @JavascriptInterface
    public void execute(final String actionJson) {
        bridge.dispatch(actionJson);
    }

    public void release() {
        webView = null;
        bridge = null;
    }

    public void callJs(final String funcName, final String argument) {
        bridge.callJs(funcName, argument);
    }
}
