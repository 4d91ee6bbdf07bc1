/*
 * Reply channel given to each action; it calls the named page JavaScript function with one string.
 */
package com.drabera.yoyu.webview.js;

public interface JsCallback {
    void callJs(final String funcName, final String argument);
}
