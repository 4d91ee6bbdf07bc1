/*
 * Reuses IWebViewBiz unchanged and binds it to WebViewNewBiz through @Impl.
 */
package com.drabera.yoyu.webview;

import jc.sky.core.Impl;

@Impl(WebViewNewBiz.class)
public interface IWebViewNewBiz extends IWebViewBiz {

}
