/*
 * Collects a failed call's stack traces into one string, logs it when logging is on, records it
 * through ICommon.addBizError and closes the dialog display.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

import jc.sky.core.plugin.SKYErrorInterceptor;
import jc.sky.modules.log.L;

public class BizErrorInterceptor implements SKYErrorInterceptor {
    @Override
    public <T> void interceptorError(String message, Class<T> clazz, Method method, int requestId, Throwable throwable) {

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Each cause's trace is written after the top-level one into the same writer.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        // stackTrace holds only the throwable's class name and goes as addBizError's first
        // argument; the full trace text goes second.
        String stackTrace = throwable.getClass().getName();
        String errorInfo = writer.toString();

        if (HNAHelper.isLogOpen()) {
            throwable.printStackTrace();
            L.tag(BizErrorInterceptor.class.getSimpleName());
            L.i(errorInfo);
        }
        HNAHelper.common(ICommon.class).addBizError(stackTrace, errorInfo);
        HNAHelper.display(IDialogDisplay.class).close();
    }
}
