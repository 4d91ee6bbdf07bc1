// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the common type of the requests sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
