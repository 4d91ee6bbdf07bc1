/*
 * Extends the web view screen contract for WebViewNewActivity with key strings for content, id,
 * likes, collection, sharing and discover type.
 */
package com.drabera.yoyu.webview;

import jc.sky.core.Impl;

@Impl(WebViewNewActivity.class)
interface IWebViewNewActivity extends IWebViewActivity {

    String KEY_CONTENT = "key_content";
    String KEY_ID = "key_id";
    String KEY_LIKE = "key_like";
    String KEY_LIKE_COUNT = "key_like_count";
    String KEY_COLLECT_HIDE = "key_collect_hide";
    String KEY_ISCOLLECT = "key_isCollect";

    String KEY_SHARE_IMG = "key_share_img";
    String KEY_SHARE_TITLE = "key_share_title";

    String KEY_DISCOVER_Type = "key_discover_type";


}
