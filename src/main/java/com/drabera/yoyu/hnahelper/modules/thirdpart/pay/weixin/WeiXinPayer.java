/*
 * Contract for starting a payment for one order id, reporting whether it was launched.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.pay.weixin;

public interface WeiXinPayer {
    boolean pay(String orderId);
}
