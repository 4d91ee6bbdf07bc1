// Part of the stand-in for the app's API server: the H5 pages that the app's web screens load (the
// agreement and community rules from seed.json, the user's order list), the payment parameters of an
// order (weixinPay, getAlipayParams); getContentDetail, which the commodity page opened by id also
// calls, is ArticleActions'.
package com.drabera.yoyu.apiserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class WebActions {

    static final int NO_ORDER = 15001;

    /** What the order list page runs for its pay links: the app's JS bridge with a PayAction. */
    private static final String PAY_SCRIPT = "<script>function pay(no){yoyu.execute(JSON.stringify({action:'PayAction',"
            + "params:JSON.stringify({orderId:no,callback:'paid'})}))}function paid(r){location.reload()}</script>";

    private WebActions() {
    }

    static void register(ApiServer server) {
        for (final Store.Page p : server.store.pages) {
            server.page(p.path, call -> html(p.title, "<p>" + p.text + "</p>"));
        }
        server.page("/h5/uyu/order_list.html", WebActions::orderList);
        server.on("/trading/api.go", "weixinPay", call -> pay(call, true));
        server.on("/trading/api.go", "getAlipayParams", call -> pay(call, false));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** The orders of the user whose token the page's URL carries, each unpaid one with a pay link. */
    static String orderList(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return html("我的订单", "<p>请先登录</p>");
        }
        StringBuilder body = new StringBuilder(PAY_SCRIPT);
        for (Store.Order o : call.store.orders) {
            if (o.userId == user.userId) {
                body.append("<p>").append(o.orderNo).append(" ").append(o.title).append(" ¥").append(o.amount)
                        .append(o.paid ? " 已支付" : " <a href=\"javascript:pay('" + o.orderNo + "')\">去支付</a>")
                        .append("</p>");
            }
        }
        return html("我的订单", body.toString());
    }

    /**
     * The parameters that hand the caller's order to WeChat (WxPayModel's weixinPayData) or to Alipay
     * (AlipayPayModel: the Alipay link and whether the order is already paid).
     */
    static Map<String, Object> pay(Call call, boolean weixin) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        Store.Order order = null;
        for (Store.Order o : call.store.orders) {
            if (o.orderNo.equals(call.param("orderNo")) && o.userId == user.userId) {
                order = o;
            }
        }
        if (order == null) {
            return ApiServer.status(NO_ORDER, "订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (weixin) {
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appId", "wxyoyu");
            req.put("partnerId", "yoyu");
            req.put("prepayId", "wx" + order.orderNo);
            req.put("package", "Sign=WXPay");
            req.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timeStamp", String.valueOf(call.now / 1000));
            req.put("sign", Integer.toHexString(req.hashCode()));
            data.put("weixinPayData", req);
        } else {
            data.put("payResult", "alipays://platformapi/startApp?orderNo=" + order.orderNo + "&amount=" + order.amount);
            data.put("alreadyPaid", order.paid ? 1 : 0);
        }
        return ApiServer.ok(data);
    }
}
