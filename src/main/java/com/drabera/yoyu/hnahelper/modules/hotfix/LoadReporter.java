/*
 * Reports patch-load results through Tinker's DefaultLoadReporter unchanged; the constructor only
 * forwards the context.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * 补丁加载结果的上报，使用 Tinker 默认的处理
 */
public class LoadReporter extends DefaultLoadReporter {

    public LoadReporter(Context context) {
        super(context);
    }
}
