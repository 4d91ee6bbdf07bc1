/*
 * Declares an empty final class that has no fields or methods.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.pay.weixin;

public final class WeiXinPayApi {
}
