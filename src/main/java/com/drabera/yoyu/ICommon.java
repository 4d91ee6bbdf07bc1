package com.drabera.yoyu;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.drabera.yoyu.http.response.DeviceStartPageModel;
import com.drabera.yoyu.webview.js.JsCallback;

import jc.sky.core.Impl;
import jc.sky.core.SKYICommonBiz;

import sky.Background;
import sky.BackgroundType;

/**
 * Calls made through this interface are run by HNACommon; the Background annotation picks the
 * thread kind for each method.
 */
@Impl(HNACommon.class)
public interface ICommon extends SKYICommonBiz {
    @Background(BackgroundType.WORK)
    void readGTData(String taskId);

    @Background(BackgroundType.HTTP)
    void initServerGT(String taskId);

    @Background(BackgroundType.WORK)
    void onNetWorkChange(boolean isConnected);

    @Background(BackgroundType.HTTP)
    void appUpdate();

    @Background(BackgroundType.HTTP)
    void callBackGT(String actionId);

    /**
     * Both error reporters run on a single worker, so reports are handled one at a time in order.
     */
    @Background(BackgroundType.SINGLEWORK)
    void addAppError(String name, String content);

    @Background(BackgroundType.SINGLEWORK)
    void addBizError(String name, String content);

    @Background(BackgroundType.HTTP)
    void wxpay(String notify_url, String order_info, JsCallback jsCallback);

    @Background(BackgroundType.HTTP)
    void alipay(String notify_url, String order_info, JsCallback jsCallback);

    @Background(BackgroundType.HTTP)
    void updateArticleReadCount(long articleId, int isCollect);

    @Background(BackgroundType.HTTP)
    void loadDeviceStartPage();

    /**
     * Methods without a Background annotation run on the caller's thread.
     */
    void downloadStartPage(DeviceStartPageModel.StartPage lastData);

    @Background(BackgroundType.WORK)
    void writeDeviceStartPage(DeviceStartPageModel.StartPage lastData);

    /**
     * Touches views directly, so it is expected to be called from the UI thread.
     */
    void updateTextViewCount(EditText et, TextView target, int limit, int length);

    boolean isShareAndCollection(String title);
    void requestLocation();

    @Background(BackgroundType.HTTP)
    void loadCity(double lat, double lon);

    void h5Login(WebView webView, String token);

    /**
     * Follows the user (from the user search tab), and the tab's row of the user shows it.
     */
    @Background(BackgroundType.HTTP)
    void attention(long userId);

    @Background(BackgroundType.HTTP)
    void cancelAttention(long userId);

    /**
     * Shows text in the view with its emoji tags as pictures size pixels square; a lineSpacingExtra
     * above 0 also sets the view's extra line spacing in pixels. Touches the view, so it runs on the
     * caller's thread.
     */
    void showEmoji(TextView view, String text, int size, int lineSpacingExtra);

    /**
     * Opens the hotel's H5 page; item is the tapped row.
     */
    void gotoHotelH5(long hotelId, View item);

    /**
     * Opens the free-travel product's H5 page; item is the tapped row.
     */
    void gotoFreeH5(long productId, View item);
}
