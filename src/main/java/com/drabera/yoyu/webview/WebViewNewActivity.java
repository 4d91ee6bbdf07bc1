/*
 * Starts and shapes the newer web view screen. Each static launcher packs its arguments into a
 * Bundle under the keys and intent_type value that initBundle switches on, then opens this
 * activity through the IYoYuDisplay display. build sets the web view layout, an open toolbar with
 * its close-button layout and a transparent tint. On rotation the toolbar and system UI are hidden
 * in landscape and restored in portrait.
 */
package com.drabera.yoyu.webview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.view.SKYBuilder;

public class WebViewNewActivity extends WebViewActivity<IWebViewNewBiz> implements IWebViewNewActivity {


    /**
     * The caller picks the type, and initBundle only sets up the page for the types its switch
     * handles.
     */
    public static void launchWebView(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", type);
        bundle.putString("intent_url", url);

        HNAHelper.display(IYoYuDisplay.class).intent(WebViewNewActivity.class, bundle);
    }

    /**
     * Type 9 only loads the URL in the parent switch; the title travels under key_share_title,
     * which WebViewNewBiz reads as the share title.
     */
    public static void launchWebViewWithTitle(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 9);
        bundle.putString("intent_url", url);
        bundle.putString("key_share_title", title);
        HNAHelper.display(IYoYuDisplay.class).intent(WebViewNewActivity.class, bundle);
    }

    /**
     * Fills every key that the type 22 and 23 branch reads, plus content and image keys that
     * WebViewNewBiz copies into the share model.
     */
    public static void launchShareWebView(String content, String url, String title, String imgUrl, int type,
                                          long id, int isCollect) {

        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", type);
        bundle.putString("intent_url", url);
        bundle.putString("key_content", content);
        bundle.putString("key_share_title", title);
        bundle.putString("key_share_img", imgUrl);
        bundle.putLong("key_id", id);
        bundle.putInt("key_isCollect", isCollect);

        HNAHelper.display(IYoYuDisplay.class).intent(WebViewNewActivity.class, bundle);
    }

    public static void launchDiscoverWebView(long id, int type, String title, String content, String url,
                                             String imageUrl, int praise, int praiseCount,
                                             int isCollect) {
        Bundle bundle = new Bundle();

        bundle.putLong("key_id", id);
        bundle.putString("key_share_title", title);
        bundle.putString("key_content", content);
        bundle.putString("intent_url", url);
        bundle.putString("key_share_img", imageUrl);
        // Type 25 opens the VR layout with the passed praise flag and count and builds its own
        // share model.
        bundle.putInt("intent_type", 25);

        bundle.putInt("key_isCollect", isCollect);
        bundle.putInt("key_like_count", praiseCount);
        bundle.putInt("key_like", praise);

        bundle.putInt("key_discover_type", type);

        HNAHelper.display(IYoYuDisplay.class).intent(WebViewNewActivity.class, bundle);
    }

    public static void launchDiscoverWebViewById(String id, int type, String url) {

        Bundle bundle = new Bundle();

        // Long.valueOf throws NumberFormatException if id is not a decimal number; type 32 later
        // loads share and like data for this id.
        bundle.putLong("key_id", Long.valueOf(id));

        bundle.putInt("key_discover_type", type);
        bundle.putString("intent_url", url);
        bundle.putInt("intent_type", 32);

        HNAHelper.display(IYoYuDisplay.class).intent(WebViewNewActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_webview);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_webview_close);
        builder.tintColor(android.R.color.transparent);
        return builder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the system UI and toolbar are hidden so the page fills the screen; portrait
        // restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            toolbar().setVisibility(View.GONE);
            setFullScreen(true);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            toolbar().setVisibility(View.VISIBLE);
            setFullScreen(false);
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN in the window attributes and, together with it,
     * FLAG_LAYOUT_NO_LIMITS, which lets the layout extend past the screen decorations.
     */
    private void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
