/*
 * Implements the app-wide ICommon calls on top of SKYCommonBiz. Most methods send a request
 * through http(...), unwrap it with httpBody, and go on only when status.code is 0; they then
 * update a dialog, a file cache or another biz. Start-page data goes from loadDeviceStartPage into
 * the CACHE_FILE_DEVICE cache and into Glide's download cache. Push data goes from readGTData into
 * FileManage and on to IHomeBiz.pushGoto. Payment outcomes go back to the web page through
 * JsCallback as a status of "1" or "0".
 */
package com.drabera.yoyu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.webview.WebViewActivity;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.pay.weixin.WeiXinPayerImpl;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.AlipayPayModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.DeviceStartPageModel;
import com.drabera.yoyu.http.response.UpdateAppModel;
import com.drabera.yoyu.service.IInitAppBiz;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.search.fragment.IUserBiz;
import com.drabera.yoyu.webview.js.JsCallback;

import java.io.File;

import jc.sky.core.SKYCommonBiz;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ICommon 的实现：启动页、版本更新、错误记录、支付、定位、推送等公共业务
 */
class HNACommon extends SKYCommonBiz implements ICommon {

    /**
     * 启动页的缓存，SplashBiz 读取
     */
    private static final String CACHE_FILE_DEVICE = "cache_file_device";

    /**
     * 错误类型：1 应用异常，2 业务异常（见 IAppErrorService）
     */
    private static final int APP_TYPE_CODE = 1;

    private static final int BIZ_APP_TYPE_CODE = 2;

    /**
     * 推送的透传数据（JSON），字段名与 FileManage 中的推送字段相同；首页在 pushGoto 中打开
     */
    @Override
    public void readGTData(String taskId) {
        // A blank payload stores nothing and does not tell the home page.
        if (StringUtils.isBlank(taskId)) {
            return;
        }
        // Only the JSONObject constructor can throw in this block, because the optX reads never
        // do. On bad JSON no field has been changed and the home page is not told.
        try {
            JSONObject data = new JSONObject(taskId);
            // A missing key overwrites the old value rather than keeping it: pushType becomes 0
            // and each string field becomes null.
            HNAHelper.getFileManage().pushType = data.optInt("pushType");
            HNAHelper.getFileManage().pushValue = data.optString("pushValue", null);
            HNAHelper.getFileManage().labelName = data.optString("labelName", null);
            HNAHelper.getFileManage().shareTipsDesc = data.optString("shareTipsDesc", null);
            HNAHelper.getFileManage().shareTipsTitle = data.optString("shareTipsTitle", null);
            HNAHelper.getFileManage().shareTipsPic = data.optString("shareTipsPic", null);
            HNAHelper.getFileManage().commit();
        } catch (JSONException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
            return;
        }
        // If the home page's biz does not exist, the fields stay only in FileManage.
        if (HNAHelper.isExist(IHomeBiz.class)) {
            biz(IHomeBiz.class).pushGoto();
        }
    }

    /**
     * 把推送的客户端ID报给服务器；没有客户端ID时不报
     */
    @Override
    public void initServerGT(String taskId) {
        if (StringUtils.isBlank(taskId)) {
            return;
        }
        // The client ID is sent together with the current user's ID and token; the response body
        // is not used.
        httpBody(http(IAppHttp.class).initGeTui(taskId, HNAHelper.getUserManage().getUserId(), "1",
                HNAHelper.getUserManage().getToken()));
    }

    /**
     * 网络恢复时，如果还没有应用配置，重新加载
     */
    @Override
    public void onNetWorkChange(boolean isConnected) {
        // Reloads only when the network is connected and the app-config cache cannot be read as an
        // AppInitModel. Regaining the network with a cached config therefore does nothing.
        if (isConnected && HNAHelper.fileCacheManage().readObjectFile(IInitAppBiz.APP_FILE, AppInitModel.class) == null) {
            biz(IInitAppBiz.class).loadApp();
        }
    }

    /**
     * 服务器有新版本时显示更新对话框；不兼容当前版本时必须更新（对话框没有取消）
     */
    @Override
    public void appUpdate() {
        UpdateAppModel model = httpBody(http(IAppHttp.class).updateApp());
        // Every condition must hold for the dialog to show: status 0, data present, isNew exactly
        // 1, and version info present. For example, isNew 0 returns here silently.
        if (model.status.code != 0 || model.data == null || model.data.isNew != 1 || model.data.version == null) {
            return;
        }
        UpdateAppModel.VersionInfo version = model.data.version;
        display(IDialogDisplay.class).showAppUpdate(version.no, version.fileSize, version.desc,
                model.data.isCompatible, version.url);
    }

    /**
     * 推送被打开，报给服务器
     */
    @Override
    public void callBackGT(String actionId) {
        if (StringUtils.isBlank(actionId)) {
            return;
        }
        // The response is discarded; a blank actionId sends nothing.
        httpBody(http(IAppHttp.class).callbackGeTui(actionId));
    }

    @Override
    public void addAppError(String name, String content) {
        interfaces(IApp.class).addError(newError(APP_TYPE_CODE, name, content));
    }

    @Override
    public void addBizError(String name, String content) {
        interfaces(IApp.class).addError(newError(BIZ_APP_TYPE_CODE, name, content));
    }

    /**
     * Each stored error records the app's version name and the device model next to the caller's
     * name and content; typeCode is 1 or 2.
     */
    private AppErrorDBModel newError(int typeCode, String name, String content) {
        return new AppErrorDBModel(null, typeCode, APPUtils.getVersionName(), Build.MODEL, name, content);
    }

    /**
     * 微信支付：调起支付失败（未安装微信等）时告诉页面未支付；调起后结果由微信返回
     */
    @Override
    public void wxpay(String notify_url, String order_info, JsCallback jsCallback) {
        // order_info serves as the name of the page's JS callback that payResult calls, here with
        // status "0".
        boolean started = new WeiXinPayerImpl(HNAHelper.getInstance()).pay(notify_url);
        if (!started) {
            payResult(jsCallback, order_info, false);
        }
    }

    /**
     * 支付宝支付：先向服务器取支付参数，订单已支付时告诉页面已支付；否则打开支付宝支付，未安装支付宝时告诉页面未支付
     */
    @Override
    public void alipay(String notify_url, String order_info, JsCallback jsCallback) {
        display(IDialogDisplay.class).loading(R.string.loading);
        AlipayPayModel model = httpBody(http(IAppHttp.class).getAliPay(notify_url, HNAHelper.getUserManage().getToken()));
        // The loading dialog is closed as soon as the request returns, before any outcome is
        // handled, so every path below leaves it closed.
        display(IDialogDisplay.class).close();
        // On failure the server's message is shown and the page gets status "0".
        if (model.status.code != 0 || model.data == null) {
            HNAHelper.getToast().show(model.status.message);
            payResult(jsCallback, order_info, false);
            return;
        }
        // When alreadyPaid is 1, the page gets status "1" and Alipay is not opened.
        if (model.data.alreadyPaid == 1) {
            payResult(jsCallback, order_info, true);
            return;
        }
        if (!APPUtils.isAlipayInstalled(HNAHelper.getInstance())) {
            HNAHelper.getToast().show(R.string.not_installed_alipay);
            payResult(jsCallback, order_info, false);
            return;
        }
        // payResult holds a URI that is opened as a VIEW intent. NEW_TASK is needed whenever
        // startActivity is called on a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.data.payResult));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HNAHelper.getInstance().startActivity(intent);
    }

    /**
     * Calls the page's JS function named by callback with {"status":"1"} when paid, otherwise
     * {"status":"0"}. Nothing is sent if either the callback object or its name is missing.
     */
    private void payResult(JsCallback jsCallback, String callback, boolean paid) {
        if (jsCallback == null || StringUtils.isBlank(callback)) {
            return;
        }
        try {
            jsCallback.callJs(callback, new JSONObject().put("status", paid ? "1" : "0").toString());
        } catch (JSONException e) {
            if (HNAHelper.isLogOpen()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开网页内容（不经过文章详情）时，告诉服务器这篇内容被读了一次
     *
     * @param isCollect 内容类型
     */
    @Override
    public void updateArticleReadCount(long articleId, int isCollect) {
        // Reuses the article-detail request only to count the read; the third argument is null and
        // the response is discarded.
        httpBody(http(IHomeHttp.class).articalDetail(articleId, isCollect, null));
    }

    /**
     * 取当前生效的启动页：有则缓存并预先下载图片，没有则清除缓存
     */
    @Override
    public void loadDeviceStartPage() {
        DisplayMetrics metrics = HNAHelper.getInstance().getResources().getDisplayMetrics();
        // The resolution is width by height in pixels, for example "1080x1920", and is sent with
        // the request.
        String resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        DeviceStartPageModel model = httpBody(http(IAppHttp.class).deviceStartPage(resolution));
        // A failed request keeps the cached start page. Only a successful answer without a page,
        // or with a blank imgPath, deletes it.
        if (model.status.code != 0) {
            return;
        }
        DeviceStartPageModel.StartPage startPage = model.data == null ? null : model.data.commonStartPage;
        if (startPage == null || StringUtils.isBlank(startPage.imgPath)) {
            HNAHelper.fileCacheManage().deleteFile(CACHE_FILE_DEVICE);
            return;
        }
        // The page is written to the cache first and its image fetched afterwards, so the cache is
        // updated even if the download fails.
        HNAHelper.common(ICommon.class).writeDeviceStartPage(startPage);
        HNAHelper.common(ICommon.class).downloadStartPage(startPage);
    }

    /**
     * 预先下载启动页图片到图片缓存，下次启动时直接显示
     */
    @Override
    public void downloadStartPage(final DeviceStartPageModel.StartPage lastData) {
        // The Glide request is posted to the main looper. downloadOnly fetches the file into
        // Glide's cache, and the empty callback ignores the returned file.
        HNAHelper.mainLooper().execute(new Runnable() {
            @Override
            public void run() {
                Glide.with(HNAHelper.getInstance()).load(lastData.imgPath).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    }
                });
            }
        });
    }

    @Override
    public void writeDeviceStartPage(DeviceStartPageModel.StartPage lastData) {
        HNAHelper.fileCacheManage().writeObjectFile(CACHE_FILE_DEVICE, lastData);
    }

    /**
     * 显示还能输入的字数（英文算半个字，与 APPUtils.applyEmojiLengthFilter 的计数相同），剩余不多于 length 时变红
     *
     * @param limit  最多输入的长度
     * @param length 提醒的剩余字数
     */
    @Override
    public void updateTextViewCount(EditText et, TextView target, int limit, int length) {
        String text = et.getText().toString();
        int len = 0;
        // Characters below 128 count as 1 and all others as 2. The remainder is then halved with
        // integer division: limit 20 and text "ab中" give len 4 and remain (20 - 4) / 2 = 8. Text
        // over the limit yields a negative number.
        for (int i = 0; i < text.length(); i++) {
            len += text.charAt(i) < 128 ? 1 : 2;
        }
        int remain = (limit - len) / 2;
        target.setText(String.valueOf(remain));
        // Red once remain reaches length; for example, with length 5 it turns red at 5 left.
        target.setTextColor(ContextCompat.getColor(target.getContext(), remain <= length ? R.color.font_red : R.color.font_black_8));
    }

    /**
     * 带内容ID的页面可以分享和收藏
     */
    @Override
    public boolean isShareAndCollection(String title) {
        if (StringUtils.isBlank(title)) {
            return false;
        }
        // The argument is parsed as a URI. The result is true only for a non-blank contentId query
        // value: "...?contentId=12" gives true, while "...?contentId=" gives false.
        return StringUtils.isNotBlank(Uri.parse(title).getQueryParameter("contentId"));
    }

    /**
     * 定位后取所在城市；定位不到时不处理
     */
    @Override
    public void requestLocation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                HNAHelper.common(ICommon.class).loadCity(bdLocation.getLatitude(), bdLocation.getLongitude());
            }

            @Override
            public void onLocationFailed() {
            }
        });
    }

    /**
     * 显示所在城市；与当前选择的城市不同时，首页提示切换城市
     */
    @Override
    public void loadCity(double lat, double lon) {
        CityBaseModel model = httpBody(http(IPoiHttp.class).getCityInfo(lat, lon));
        if (model.status.code != 0 || model.data == null || model.data.vcityInfo == null) {
            return;
        }
        // The location text is set whichever city is currently selected.
        HNAHelper.common(ITrigger.class).setLocationText(model.data.vcityInfo.vcityName);
        // Cities are compared by ID with FileManage.cityId, and the prompt needs the home biz to
        // exist.
        if (model.data.vcityInfo.vcityId != HNAHelper.getFileManage().cityId && HNAHelper.isExist(IHomeBiz.class)) {
            biz(IHomeBiz.class).checkShowChangeCity(model);
        }
    }

    /**
     * 已登录时把 token 写入页面的 cookie，网页据此识别登录用户
     */
    @Override
    public void h5Login(WebView webView, String token) {
        // Needs a view, a non-blank token argument and a logged-in user.
        if (webView == null || StringUtils.isBlank(token) || !HNAHelper.getUserManage().isLoggedIn()) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The token argument is passed as the cookie's URL, while the cookie value comes from the
        // stored user token.
        cookieManager.setCookie(token, "token=" + HNAHelper.getUserManage().getToken());
    }

    @Override
    public void attention(long userId) {
        AddAttentionModel model = httpBody(http(IUserHttp.class).attention(HNAHelper.getUserManage().getToken(), String.valueOf(userId)));
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.focus_success);
            // the row's states: 0 following, 2 following each other
            biz(IUserBiz.class).refreshAdapter(model.data.attention.status == 1 ? 2 : 0);
        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void cancelAttention(long userId) {
        BaseModel model = httpBody(http(IUserHttp.class).cancelAttention(HNAHelper.getUserManage().getToken(), String.valueOf(userId)));
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.focus_cancel);
            biz(IUserBiz.class).refreshAdapter(3);
        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void showEmoji(TextView view, String text, int size, int lineSpacingExtra) {
        if (lineSpacingExtra > 0) {
            // Spacing is applied only when positive; 0 or less keeps the view's current spacing.
            view.setLineSpacing(lineSpacingExtra, 1f);
        }
        view.setText(HNAHelper.getEmojiManage().format(text, size));
    }

    @Override
    public void gotoHotelH5(long hotelId, View item) {
        // Builds the URL from the call's request without executing it, then opens the page with
        // collecting hidden.
        WebViewActivity.openHideCollect(http(IH5Http.class).h5UrlHotel("uyu", hotelId).request().url().uri().toString());
    }

    @Override
    public void gotoFreeH5(long productId, View item) {
        WebViewActivity.openHideCollect(http(IH5Http.class).h5UrlFree("uyu", productId).request().url().uri().toString());
    }
}
