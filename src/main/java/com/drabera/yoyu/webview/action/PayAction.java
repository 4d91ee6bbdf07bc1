/*
 * Opens the pay dialog for the order named in the page's request, and starts payment once the user
 * has picked a method and confirmed. The dialog listener sees a sequence of taps: 1 and 2 record a
 * choice, and 3 acts on the last recorded choice. On confirm it hands the order id, the page's
 * callback name and the bridge to the matching ICommon pay call, then closes the dialog.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.common.fragment.PayDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.PayActionModel;

public class PayAction extends ActionService<PayActionModel> {

    @Override
    public void execute(final PayActionModel param, final JsCallback callBackJs) {
        final String orderId = param.orderId;

        // A one-element array lets the anonymous listener change the choice between taps; -1 means
        // nothing has been chosen yet.
        final int[] pay_type = {-1};

        HNAHelper.display(IDialogDisplay.class).showPayDialog(new PayDialogFragment.OnPayListener() {
            @Override
            public void onPay(int type) {
                switch (type) {
                    case 1: //微信
                        pay_type[0] = 1;
                        break;
                    case 2: //支付宝
                        pay_type[0] = 2;
                        break;
                    case 3: //确认支付
                        // Example: taps 1, 2, 3 start alipay, since the later choice overwrites
                        // the first; a 3 with no choice falls to default and leaves the dialog
                        // open.
                        switch (pay_type[0]) {
                            case 1:
                                HNAHelper.common(ICommon.class).wxpay(orderId, param.callback, callBackJs);
                                HNAHelper.display(IDialogDisplay.class).hidePayDialog();
                                break;
                            case 2:
                                HNAHelper.common(ICommon.class).alipay(orderId, param.callback, callBackJs);
                                HNAHelper.display(IDialogDisplay.class).hidePayDialog();
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });

    }

    @Override
    public PayActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, PayActionModel.class);
    }
}
