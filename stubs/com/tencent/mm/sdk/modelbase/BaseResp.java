// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the common type of WeChat's answers.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
