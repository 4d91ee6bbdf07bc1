/*
 * Handles HTTP call errors by printing the exception's stack trace and closing the current
 * IDialogDisplay; the failing class, method and index are ignored.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import java.lang.reflect.Method;

import jc.sky.core.exception.SKYHttpException;
import jc.sky.core.plugin.SKYHttpErrorInterceptor;

public class HttpErrorInterceptor implements SKYHttpErrorInterceptor
{
    @Override
    public <T> void methodError(Class<T> tClass, Method method, int i, SKYHttpException e)
    {
        //处理错误
        e.printStackTrace();
        HNAHelper.display(IDialogDisplay.class).close();
    }

}
