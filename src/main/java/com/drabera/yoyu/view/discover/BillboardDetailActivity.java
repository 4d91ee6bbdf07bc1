/*
 * Shows one billboard's detail. The id given to launch travels in the extras to the biz, and the
 * biz's loadData result comes back through setViewData to fill the title, the bookmark icon and
 * the WebView. Taps on back, reload, share and the bookmark area all go through onClick. That
 * method walks the WebView history, restarts loading, hands this activity to the biz as the share
 * listener, or toggles the favourite through the biz after a login check. The biz owns the
 * favourite flag, and switchFav only redraws the icon from biz().isFav().
 */
package com.drabera.yoyu.view.discover;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.BillboardDetailModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.webview.manage.WebViewManage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class BillboardDetailActivity extends SKYActivity<IBillboardDetailBiz>
        implements SwipeRefreshLayout.OnRefreshListener, IBillboardDetailActivity, IUiListener {
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.webview)
    WebView   mWebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Created in initData and released in detach.
     */
    WebViewManage webViewManage;

    /**
     * The id is stored under "key_bid", the key BillboardDetailBiz.initBiz reads back, so both
     * sides must change together.
     */
    public static void launch(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_bid", id);
        HNAHelper.display(IYoYuDisplay.class).intent(BillboardDetailActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_billboard_detail);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_webview_white);
        // Names the layout for the HTTP error state, which the biz shows through showHttpError.
        builder.layoutHttpErrorId(R.layout.http_error_billboard_detail);
        builder.layoutBackground(R.color.white);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The right toolbar area is shown with the bookmark icon hidden. setViewData later changes
        // the bookmark image but never its visibility.
        llRight.setVisibility(View.VISIBLE);
        ivCollection.setVisibility(View.GONE);
        ivShare.setImageResource(R.mipmap.ic_details_share_default);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.yellow);
        webViewManage = new WebViewManage();
        webViewManage.setup(mWebView);
        // Runs after webViewManage.setup so the WebView is configured before any content arrives.
        refreshData();
    }

    @Override
    protected void detach() {
        super.detach();
        // Guards the case where detach runs before initData has assigned webViewManage.
        if (webViewManage != null) {
            webViewManage.release();
        }
    }

    private void refreshData() {
        // Posting defers the spinner and the load until the swipe layout is attached, so
        // setRefreshing takes effect when called from initData or from the reload button.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                biz().loadData();
            }
        });
    }

    @Override
    public void setViewData(BillboardDetailModel.BillboardVo billboard) {
        tvTitle.setText(billboard.title);
        if (billboard.collectState == 1) {
            ivCollection.setImageResource(R.mipmap.ic_details_bookmark_actived);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_details_bookmark_default);
        }

        // A new client is installed on every successful load, replacing the one from the previous
        // refresh.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Below API 17 the platform exposes a searchBoxJavaBridge_ object to page scripts,
                // so it is removed at each page start.
                if (Build.VERSION.SDK_INT < 17) {
                    view.removeJavascriptInterface("searchBoxJavaBridge_");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading URLs that start with "intent".
                // Every other URL keeps loading inside the WebView.
                return url.startsWith("intent");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail instead of proceeding.
                handler.cancel();
            }
        });
        // No base URL is given. Because the encoding is not "base64", the HTML string is taken as
        // plain text.
        mWebView.loadData(billboard.html, "text/html; charset=UTF-8", null);

        // Reached only on a successful load. It stops the spinner started by refreshData or the
        // pull gesture.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void switchFav() {
        if (biz().isFav()) {
            ivCollection.setImageResource(R.mipmap.ic_details_bookmark_actived);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_details_bookmark_default);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView history. Only when there is none does the activity
        // handle it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_title_back, R.id.tv_reload, R.id.share_layout, R.id.ll_market})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_reload:
                refreshData();
                break;
            case R.id.share_layout:
                // This activity is the IUiListener, so the share result returns to onComplete,
                // onError or onCancel below.
                biz().share(this);
                break;
            case R.id.ll_market:
                // A guest is sent to login instead of toggling the bookmark.
                if (!HNAHelper.getUserManage().isLoggedIn()) {
                    setLanding();
                    LoginActivity.start();
                } else {
                    // The direction of the toggle comes from the biz's flag. loadData seeds it
                    // from collectState, and a successful collect or cancelCollect updates it.
                    if (biz().isFav()) {
                        biz().cancelCollect();
                    } else {
                        biz().collect();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        biz().loadData();
    }

    @Override
    public void onComplete(Object response) {
        HNAHelper.toast().show(R.string.share_success);
    }

    @Override
    public void onError(UiError uiError) {
        // Shows UiError's error message as the toast text.
        HNAHelper.toast().show(uiError.errorMessage);
    }

    @Override
    public void onCancel() {

    }
}
