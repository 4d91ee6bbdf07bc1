/*
 * Background service that runs its error biz's uploadError on each start and needs no setup data.
 */
package com.drabera.yoyu.service;

import android.content.Intent;

import jc.sky.service.SKYService;

public class AppErrorService extends SKYService<IAppError> implements IAppErrorService {
    @Override
    protected void initData() {
    }

    @Override
    protected void running(Intent intent, int flags, int startId) {
        biz().uploadError();
    }
}
