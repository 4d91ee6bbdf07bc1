/*
 * Catches uncaught exceptions as the default handler once install has run. Each one is recorded by
 * type and message through ICommon.addAppError, logged when logging is on, and passed to a new
 * AppErrorActivity. getInstance creates the one instance on its first call.
 */
package com.drabera.yoyu;

import android.content.Context;
import android.content.Intent;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.apperror.AppErrorActivity;

import jc.sky.SKYHandler;
import jc.sky.modules.log.L;

/**
 * 处理异常
 */
public class HNAExceptionHandler extends SKYHandler {
    private static HNAExceptionHandler instance;

    private HNAExceptionHandler(){}

    public static HNAExceptionHandler getInstance(){
        return instance==null ? instance=new HNAExceptionHandler():instance;
    }


    public void install(Context context){
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The superclass handling runs before the inherited mExceptionData is read on the next
        // lines.
        super.uncaughtException(t, e);
        String exceptionType = mExceptionData.getType();
        String exceptionMsg = mExceptionData.getMsg();
        if(HNAHelper.isLogOpen()) L.i(exceptionMsg);
        HNAHelper.common(ICommon.class).addAppError(exceptionType,exceptionMsg);
        HNAHelper.getInstance().startActivity(new Intent(HNAHelper.getInstance(), AppErrorActivity.class)
                .putExtra("recovery_exception_data", mExceptionData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
