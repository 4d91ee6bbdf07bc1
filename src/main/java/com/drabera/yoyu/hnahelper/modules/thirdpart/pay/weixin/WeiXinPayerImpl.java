/*
 * Starts a WeChat payment for an order. It first checks that WeChat is installed. It then fetches
 * payment parameters from the app server using the user's token while a loading dialog shows. It
 * copies those parameters into a PayReq and hands it to the shared WeChat API. A false return
 * means nothing was sent; a toast explains why when a message is available.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.pay.weixin;

import android.content.Context;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.response.WxPayModel;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import jc.sky.SKYHelper;

public class WeiXinPayerImpl implements WeiXinPayer {
    Context context;

    public WeiXinPayerImpl(Context context) {
        this.context = context;
    }

    /**
     * @return true 成功调起支付
     * false 支付面板未弹起，或者出错
     */
    @Override
    public boolean pay(String orderId) {
        // Leaves before any network call, so no dialog is shown when WeChat is missing.
        if (!APPUtils.isWeChatInstalled(HNAHelper.getInstance())) {
            HNAHelper.getToast().show(R.string.not_installed_wx);
            return false;
        }

        IWXAPI api = HNAHelper.getThirdPartManage().getTencentManage().getWxApi();

        String token = HNAHelper.getUserManage().getToken();

        HNAHelper.display(IDialogDisplay.class).loading(R.string.loading);
        WxPayModel wxPayModel = SKYHelper.httpBody(HNAHelper.http(IAppHttp.class).getWxPay(orderId, token));
        // The dialog closes as soon as the call returns, whether or not a body came back.
        HNAHelper.display(IDialogDisplay.class).close();

        // Status code 0 is taken as success. A null model (no body) falls to the else branch and
        // returns false with no toast.
        if (wxPayModel != null && wxPayModel.status.code == 0) {
            PayReq req = new PayReq();
            WxPayModel.WeiXinPay weiXinPay = wxPayModel.data.weixinPayData;
            if (weiXinPay == null) {
                return false;
            }
            // Null fields become empty strings, so the request never carries a null value.
            req.appId = weiXinPay.appId == null ? "" : weiXinPay.appId;
            req.partnerId = weiXinPay.partnerId == null ? "" : weiXinPay.partnerId;
            req.prepayId = weiXinPay.prepayId == null ? "" : weiXinPay.prepayId;
            req.packageValue = weiXinPay.packageName == null ? "" : weiXinPay.packageName;
            req.nonceStr = weiXinPay.nonceStr == null ? "" : weiXinPay.nonceStr;
            req.sign = weiXinPay.sign == null ? "" : weiXinPay.sign;
            req.timeStamp = weiXinPay.timeStamp == null ? "" : weiXinPay.timeStamp;
            // True means the request was handed to WeChat, not that the payment completed.
            api.sendReq(req);
            return true;
        } else {
            if (wxPayModel != null) {
                HNAHelper.getToast().show(wxPayModel.status.message);
            }
            return false;
        }
    }
}
