/*
 * Lazily created singleton that logs when the patch service starts and when patching finishes,
 * both under the "Tinker" tag.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import android.content.Context;
import android.content.Intent;

import jc.sky.modules.log.L;

/**
 * 补丁服务的开始和结束：写入日志
 */
public final class ResultDispatcher {

    private static ResultDispatcher instance;

    private ResultDispatcher() {
    }

    /**
     * Synchronized so that threads racing on the first call still share one instance.
     */
    public static synchronized ResultDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new ResultDispatcher();
        }
        return instance;
    }

    public void dispatchServiceStart(Intent intent) {
        L.tag("Tinker");
        L.i("patching started");
    }

    public void dispatchResult() {
        L.tag("Tinker");
        L.i("patching finished");
    }
}
