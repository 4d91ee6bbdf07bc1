/*
 * Hands Tinker the delegate class name and the loader class name, with every Tinker feature flag
 * on, so all initialisation runs in the delegate.
 */
package com.drabera.yoyu;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 应用：由 Tinker 加载补丁后创建 HNAApplicationLike，应用的初始化在那里进行
 */
public class HNAApplication extends TinkerApplication {

    public HNAApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.drabera.yoyu.HNAApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
