/*
 * Shows a web page inside the activity and connects it to the business layer reached through
 * biz(). The static open methods put an intent type, and optionally a URL, into a Bundle and start
 * the activity. initData sets up the WebView through WebViewManage, reads the ticket URL and
 * passes the saved state to biz().initBundle. The business layer then drives this view through
 * initWebView, initVR, showCollection, showAboutLayout and the other IWebViewActivity methods.
 * initWebView installs clients that route custom URL schemes, toggle the share/collect panel and
 * loading layout for each page, and run the H5 login once a page finishes. Toolbar menu, click and
 * key handlers forward actions to biz() or step back through the WebView history.
 */
package com.drabera.yoyu.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.permission.PermissionCallback;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.webview.manage.WebViewManage;
import com.drabera.yoyu.webview.model.ShareActionModel;
import com.ufreedom.floatingview.spring.ReboundListener;

import java.lang.reflect.Method;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

/**
 * WebView页面
 */
public class WebViewActivity<T> extends SKYActivity<IWebViewBiz> implements IWebViewActivity {
    /**
     * Every field bound here is filled by WebViewActivity_ViewBinding and set back to null on
     * unbind; onDestroy also sets mWebView to null.
     */
    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.tv_version)
    TextView mVersion;

    @BindView(R.id.about_layout)
    RelativeLayout mAboutLayout;

    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.rl_vr)
    RelativeLayout rlVR;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    @BindView(R.id.ll_market)
    LinearLayout llMarket;

    @BindView(R.id.v_line)
    View vline;

    @BindView(R.id.v_line_back)
    View vlineback;

    /**
     * Set once in initData from the URI of the h5UrlPlaneTicket request.
     */
    String     ticketUrl;
    /**
     * Created in initData, where it configures mWebView; exeJS uses its JS bridge and detach
     * releases it.
     */
    WebViewManage webViewManage;

    /**
     * Starts this activity through the display helper with intent type 21 and the URL under the
     * intent_url key.
     */
    public static void open(String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 21);
        bundle.putString("intent_url", url);

        HNAHelper.display(IYoYuDisplay.class)
                .intent(WebViewActivity.class, bundle);
    }

    /**
     * Same as open, but with intent type 9 and key_collect_hide set to 1. Type 9 also makes the
     * toolbar title follow the page's document title (see onReceivedTitle).
     */
    public static void openHideCollect(String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 9);
        bundle.putInt("key_collect_hide", 1);
        bundle.putString("intent_url", url);

        HNAHelper.display(IYoYuDisplay.class)
                .intent(WebViewActivity.class, bundle);
    }

    /**
     * Passes only the intent type, with no URL, and starts the activity through intentAnimation
     * anchored on the given view.
     */
    public static void openWithAnimation(int type, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", type);

        HNAHelper.display(IYoYuDisplay.class)
                .intentAnimation(WebViewActivity.class, view, bundle);
    }


    /**
     * Uses the webview layout with the toolbar enabled. The VR and no-title variants later
     * reconfigure that toolbar through toolbar().
     */
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_webview)
                .toolbarIsOpen(true)
                .toolbarLayoutId(R.layout.toolbar_webview_close);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The WebView is configured before biz().initBundle runs at the end of this method, so any
        // page load started from there already has these settings.
        webViewManage = new WebViewManage();

        //配置WebView环境
        webViewManage.setup(mWebView);

        //设置国际化语言
        setLanding();

        // Only the URL string is read from the call's request; the request is not executed here.
        ticketUrl = HNAHelper.http(IH5Http.class)
                .h5UrlPlaneTicket("uyu")
                .request().url().uri().toString();
        biz().initBundle(savedInstanceState);
    }

    @Override
    public void setTitle(String str) {
        // Any title containing "Booking" (case-sensitive) is replaced by the yoyu_jx_hotel string;
        // all other titles are shown as given.
        if(str.contains("Booking")){
            mTitle.setText(R.string.yoyu_jx_hotel);
        }else{
            mTitle.setText(str);
        }
    }

    @Override
    public void initWebView(String url) {
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only types 9 and 24 let the page's document title drive the toolbar title; other
                // types keep the title set elsewhere.
                if (biz().getType() == 9 || biz().getType() == 24) {
                    setTitle(title);
                }
            }
        };
        if(!(mWebView instanceof WebView)){
            mWebView.setWebChromeClient(client);
        }else {
            VdsAgent.setWebChromeClient(mWebView,client);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Below API level 17, the searchBoxJavaBridge_ interface is removed before each
                // page starts loading.
                if (Build.VERSION.SDK_INT < 17) {
                    view.removeJavascriptInterface("searchBoxJavaBridge_");
                }
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks with no view or a blank URL are ignored, and the loading layout is
                // left as it was.
                if (view != null && !StringUtils.isBlank(url)) {
                    // The panel is shown when the current URL qualifies for share and collection,
                    // or when the type is 22 or 23, and made INVISIBLE otherwise. Because only
                    // INVISIBLE and VISIBLE are switched, a panel set to GONE (as initVR does)
                    // stays GONE.
                    if (HNAHelper.common(ICommon.class).isShareAndCollection(view.getUrl())
                            || biz().getType() == 22
                            || biz().getType() == 23) {
                        if (null != llRight && llRight.getVisibility() == View.INVISIBLE) {
                            llRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != llRight && llRight.getVisibility() == View.VISIBLE) {
                            llRight.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Turns automatic image loading back on if it is off, so images load once a
                    // page has finished.
                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    hideOrShowLoading(false);
                    showContent();
                    // Runs on every finished page with that page's URL, not only on the first one.
                    HNAHelper.common(ICommon.class).h5Login(mWebView, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (url.startsWith("com://")) {
                    return true;
                }

                if (url.startsWith("ctrip")) {
                    view.loadUrl(url.replaceFirst("ctrip", "http"));
                    return true;
                }

                if (url.startsWith("tel:")) {
                    // The call is placed only after the permission callback reports granted. The
                    // permission is checked again because an ACTION_CALL intent needs CALL_PHONE
                    // at the moment it is started; without it a toast is shown instead.
                    HNAHelper.getPermissionManage().requestCallPhone(WebViewActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                            if (ActivityCompat.checkSelfPermission(WebViewActivity.this,
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                HNAHelper.getToast()
                                        .show("没有开启电话权限");
                                return;
                            }
                            startActivity(intent);
                        }
                    });
                    return true;
                }

                // A close: URL finishes the activity instead of navigating.
                if (url.startsWith("close:")) {
                    finish();
                    return true;
                }

                if (url.endsWith("order_list.html")) {
                    //订单列表
                    biz(IHomeBiz.class).selectMyInfoGotoOderList();
                    return true;
                }

                // Payment links for WeChat and QQ are handed to the system as ACTION_VIEW. If no
                // app can handle the intent, the ActivityNotFoundException is caught and logged.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.startsWith("alipays://platformapi")) {
                    return true;
                }

                if (url.startsWith("mqqapi://forward")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // Any other scheme that is not a web scheme is swallowed: nothing is loaded or
                // opened.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void initWebViewNotTitle(String url) {
        // Same as initWebView, but with the toolbar hidden.
        toolbar().setVisibility(View.GONE);
        initWebView(url);
    }

    @Override
    public void exeJS(String json, String value) {
        // Uses the bridge from WebViewManage, so initData must have run first.
        webViewManage.getJsBridge().callJs(json, value);
    }

    /**
     * Swaps the web content for the about panel, which shows the given title and the app's version
     * name. The WebView is only hidden, not stopped.
     */
    @Override
    public void showAboutLayout(String str) {
        mTitle.setText(str);
        mWebView.setVisibility(View.GONE);
        mAboutLayout.setVisibility(View.VISIBLE);
        mVersion.setText(APPUtils.getVersionName());
    }

    @Override
    public void hideOrShowLoading(boolean showLoading) {
        if (showLoading) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isCollect == 1 means the page is collected; any other value shows it as not collected. For
     * types 25 and 32, the toolbar's collect item is updated too, once the menu is built.
     */
    @Override
    public void showCollection(int isCollect) {
        if (isCollect == 1) {
            ivCollection.setImageResource(R.mipmap.star_on);
        } else {
            ivCollection.setImageResource(R.mipmap.star_off);
        }

        // The toolbar item follows biz().isCollect(), not the isCollect argument. If the menu is
        // not built yet, findItem returns null and only the image changes.
        if (biz().getType() == 25 || biz().getType() == 32) {
            MenuItem menuItem = toolbar().getMenu().findItem(R.id.action_settings_collect);
            if (menuItem != null) {
                if (biz().isCollect() == 1) {
                    menuItem.setTitle(getString(R.string.collect_save));
                    menuItem.setIcon(R.mipmap.star_on);
                } else {
                    menuItem.setTitle(getString(R.string.collect));
                    menuItem.setIcon(R.mipmap.star_off);
                }
            }
        }
    }

    @Override
    public void hideCollection() {
        llMarket.setVisibility(View.GONE);
    }

    /**
     * Sets up the VR toolbar: a menu listener for share and collect, swapped divider lines, a
     * hidden title and share/collect panel, and the VR bar showing the like state and formatted
     * count. It then loads the URL. llRight is set to GONE, so onPageFinished never shows it
     * again.
     */
    @Override
    public void initVR(String url, int isPraise, int count) {
        setSupportActionBar(toolbar());
        toolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            @Instrumented
            public boolean onMenuItemClick(MenuItem item) {
                VdsAgent.onMenuItemClick(this, item);
                switch (item.getItemId()) {
                    case R.id.action_settings_share:
                        // With no share data, the tap does nothing.
                        ShareActionModel shareActionModel = biz().getShareData();
                        if (shareActionModel != null) {
                            ShareDialogFragment.newInstance(shareActionModel.shareTitle, shareActionModel.shareContent,
                                    shareActionModel.shareUrl, shareActionModel.shareImgUrl)
                                    .showAllowingStateLoss(getSupportFragmentManager());
                        }
                        break;
                    case R.id.action_settings_collect:
                        biz().exeCollectionSP();
                        break;
                }
                // The click is reported to VdsAgent as handled, and returning true marks it as
                // consumed for every item, including ones not matched above.
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        vline.setVisibility(View.GONE);
        vlineback.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        rlVR.setVisibility(View.VISIBLE);
        ivLike.setImageResource(isPraise == 1 ? R.mipmap.like_24_red : R.mipmap.like_24);
        tvLikeCount.setText(APPUtils.formatCount(count));
        initWebView(url);

    }

    /**
     * Same toolbar and like setup as initVR(url, ...), but no page is loaded.
     */
    @Override
    public void initVR(int isPraise, int count) {
        setSupportActionBar(toolbar());
        toolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            @Instrumented
            public boolean onMenuItemClick(MenuItem item) {
                VdsAgent.onMenuItemClick(this, item);
                switch (item.getItemId()) {
                    case R.id.action_settings_share:
                        ShareActionModel shareActionModel = biz().getShareData();
                        if (shareActionModel != null) {
                            ShareDialogFragment.newInstance(shareActionModel.shareTitle, shareActionModel.shareContent,
                                    shareActionModel.shareUrl, shareActionModel.shareImgUrl)
                                    .showAllowingStateLoss(getSupportFragmentManager());
                        }
                        break;
                    case R.id.action_settings_collect:
                        biz().exeCollectionSP();
                        break;
                }
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });

        vline.setVisibility(View.GONE);
        vlineback.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        rlVR.setVisibility(View.VISIBLE);

        ivLike.setImageResource(isPraise == 1 ? R.mipmap.like_24_red : R.mipmap.like_24);
        tvLikeCount.setText(APPUtils.formatCount(count));
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps through the WebView history; the default back behaviour runs
        // only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView.canGoBack())) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void detach() {
        super.detach();
        // The null check covers a detach that happens before initData created the manager.
        if (webViewManage != null) {
            webViewManage.release();
        }
    }

    /**
     * Each view is wired by WebViewActivity_ViewBinding through a debounced listener. The toolbar
     * back button mirrors the back key. ll_market calls exeCollection, while the VR menu's collect
     * item calls exeCollectionSP.
     */
    @OnClick({R.id.rl_title_back, R.id.iv_like, R.id.tv_close, R.id.ll_market, R.id.share_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_title_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_like:
                biz().like();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.ll_market:
                biz().exeCollection();
                break;
            case R.id.share_layout:
                ShareActionModel shareActionModel = biz().getShareData();
                if (shareActionModel != null) {
                    ShareDialogFragment.newInstance(shareActionModel.shareTitle, shareActionModel.shareContent,
                            shareActionModel.shareUrl, shareActionModel.shareImgUrl)
                            .showAllowingStateLoss(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Hides any open soft keyboard each time the activity comes back to the foreground.
        SKYKeyboardUtils.hideSoftInput(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and dropped before the superclass teardown; any later access to
        // mWebView must handle null.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            // The support MenuBuilder hides item icons in overflow menus, so its
            // setOptionalIconsVisible method is called through reflection to show them. If the
            // call fails, the error is only logged and the menu opens without icons.
            if (menu
                    .getClass()
                    .getSimpleName()
                    .equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu
                            .getClass()
                            .getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only types 25 and 32 inflate a menu. Other types get an empty menu, but true is still
        // returned.
        if (biz().getType() == 25 || biz().getType() == 32) {
            getMenuInflater().inflate(R.menu.menu_webview_vr, menu);
            MenuItem menuItem = menu.getItem(1);
            if (menuItem != null) {
                if (biz().isCollect() == 1) {
                    menuItem.setTitle(getString(R.string.collect_save));
                    menuItem.setIcon(R.mipmap.star_on);
                } else {
                    menuItem.setTitle(getString(R.string.collect));
                    menuItem.setIcon(R.mipmap.star_off);
                }
            }
        }
        return true;
    }

    @Override
    public void changePraiseState(int isPraise, int count) {
        // A like plays a spring animation that scales the icon from 0 to 1 with tension 11 and
        // friction 15. An unlike only swaps the icon. The count text is updated in both cases.
        if (isPraise == 1) {
            ivLike.setImageResource(R.mipmap.like_24_red);
            //点赞动画
            com.ufreedom.floatingview.spring.SpringHelper.createWithTensionAndFriction(0.0f, 1.0f, 11, 15)
                    .reboundListener(new ReboundListener() {
                        @Override
                        public void onReboundEnd() {
                        }

                        @Override
                        public void onReboundUpdate(double value) {
                            ivLike.setScaleX((float) value);
                            ivLike.setScaleY((float) value);
                        }
                    })
                    .start();
        } else {
            ivLike.setImageResource(R.mipmap.like_24);
        }
        tvLikeCount.setText(APPUtils.formatCount(count));
    }

    @Override
    public boolean getCollectView() {
        // Reads the icon's own visibility. hideCollection hides its parent llMarket, which does
        // not change the value read here.
        return ivCollection.getVisibility() == View.VISIBLE;
    }
}
