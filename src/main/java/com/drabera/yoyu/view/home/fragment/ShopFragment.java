/*
 * Shows the shop tab as a web view whose title, back arrow and share/collection bar follow the
 * page being shown. initData sets up the web view through WebViewManage, builds the ticket page
 * URL and then calls biz().init(). initWebView installs a chrome client that mirrors page titles.
 * It also installs a view client that toggles the loading layout, shows or hides the
 * share/collection bar for each URL and routes special link schemes, then loads the given URL. The
 * remaining IShopFragment methods let other code reset the title, show the back arrow, set the
 * collection star, run scripts and scroll the page to the top.
 */
package com.drabera.yoyu.view.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.permission.PermissionCallback;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.webview.WebViewActivity;
import com.drabera.yoyu.webview.manage.WebViewManage;
import com.drabera.yoyu.webview.model.ShareActionModel;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class ShopFragment extends SKYFragment<IShopBiz> implements IShopFragment {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Full URL of the ticket page, built once in initData; a tapped link ending in
     * pre_ticket_extrance.html opens this URL in a WebViewActivity instead.
     */
    String ticketUrl;
    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * Created in initData; exeJS does nothing while this is still null.
     */
    WebViewManage webViewManage;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        // The loading_my layout is the loading view that showLoading and showContent switch
        // between while pages load.
        builder.layoutId(R.layout.fragment_shop);
        builder.tintColor(R.color.white);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_shop);
        builder.layoutLoadingId(R.layout.loading_my);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText(R.string.shop);
        // Starts with the fixed shop title and no back arrow, the same state hideTitle restores.
        rlTitleBack.setVisibility(View.GONE);
        webViewManage = new WebViewManage();
        webViewManage.setup(mWebView);
        // Only the URL of the built request is kept, as a string.
        ticketUrl = HNAHelper.http(IH5Http.class).h5UrlPlaneTicket("uyu").request().url().uri().toString();
        // Called last, once the web view and ticketUrl are ready.
        biz().init();
    }

    @Override
    public void initWebView(final String url) {
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A page title replaces the header except on the page biz().isHome recognises,
                // which keeps the fixed shop title; tvTitle is null once the view binding has been
                // cleared.
                super.onReceivedTitle(view, title);
                if (tvTitle != null) {
                    if (!biz().isHome(view.getUrl())) {
                        tvTitle.setText(title);
                    } else {
                        tvTitle.setText(R.string.shop);
                    }
                }
            }

        };
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(mWebView, webChromeClient);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.removeJavascriptInterface("searchBoxJavaBridge_");
                }
                // A page can start after the fragment is detached, so the loading view is shown
                // only while isAdded() is true.
                if (isAdded()) {
                    showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar switches between VISIBLE and INVISIBLE, never GONE, so it keeps its
                // space in the title bar; a bar already in the target state is left alone.
                if (HNAHelper.common(ICommon.class).isShareAndCollection(url)) {
                    if (llRight != null && llRight.getVisibility() == View.INVISIBLE) {
                        llRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (llRight != null && llRight.getVisibility() == View.VISIBLE) {
                        llRight.setVisibility(View.INVISIBLE);
                    }
                }
                // biz decides from the final URL whether the back arrow shows.
                biz().showTitleBack(url);
                if (isAdded()) {
                    showContent();
                }
                // Runs after every finished page, with the web view and that page's URL.
                HNAHelper.common(ICommon.class).h5Login(mWebView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url.startsWith("tel:")) {
                    HNAHelper.getPermissionManage().requestCallPhone(getActivity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                            startActivity(intent);
                        }
                    });
                } else if (url.startsWith("close:")) {
                    // no operate
                } else if (url.endsWith("pre_ticket_extrance.html")) {
                    // The tapped URL itself is not loaded; the prebuilt ticketUrl opens in a
                    // separate activity.
                    WebViewActivity.open(ticketUrl);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    //支付走h5，需要跳转去app支付
                    Intent intent = new Intent();
                    // The wallet scheme is handed to whichever installed app handles it; if none
                    // does, the link is ignored.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no operate
                    }
                } else if (url.startsWith("alipays://platformapi")) {
                    // no operate
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Each SSL error cancels that load instead of proceeding.
                handler.cancel();
            }
        });

        mWebView.loadUrl(url);

    }

    @Override
    public boolean onKeyBack() {
        boolean b = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            b = true;
        }
        return b;
    }

    @Override
    public void exeJS(String script, String functionData) {
        if (webViewManage != null) {
            // Passes the script and its data to the JS bridge owned by webViewManage.
            webViewManage.getJsBridge().callJs(script, functionData);
        }
    }

    @Override
    public void hideTitle() {
        // Used for the home state: the fixed shop title and no back arrow.
        tvTitle.setText(R.string.shop);
        rlTitleBack.setVisibility(View.GONE);
    }

    @Override
    public void showTitle() {
        rlTitleBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCollection(int collection) {
        // Only 1 shows the filled star; 0 and every other value show the default star.
        if (collection == 1) {
            ivCollection.setImageResource(R.mipmap.market_stars_actived);
        } else {
            ivCollection.setImageResource(R.mipmap.market_stars_default);
        }
    }

    @Override
    public void toTop() {
        // Calls the page's own toTop() function through a javascript: URL.
        mWebView.loadUrl("javascript:toTop()");
    }

    @OnClick(R.id.rl_title_back)
    public void onClick() {
        // The result is ignored, so a tap with no web history does nothing.
        onKeyBack();
    }

    @OnClick({R.id.share_layout, R.id.ll_market})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.share_layout:
                ShareActionModel shareModel = biz().getShareData();
                if (shareModel != null) {
                    // The share dialog opens only when biz has share data; a null model leaves the
                    // tap without effect.
                    display(IDialogDisplay.class).showShareDialog(shareModel.shareTitle, shareModel.shareContent, shareModel.shareUrl, shareModel.shareImgUrl, null);
                }
                break;

            case R.id.ll_market:
                //首先检查是否登陆，未登陆跳转到登陆页面
                if (!HNAHelper.getUserManage().isLoggedIn()) {
                    // A user who is not logged in is sent to login, and only a logged-in user
                    // reaches exeCollection.
                    LoginActivity.start();
                } else {
                    biz().exeCollection();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Hides the soft keyboard every time the fragment resumes.
        SKYKeyboardUtils.hideSoftInput(getActivity());
        super.onResume();
    }

}
