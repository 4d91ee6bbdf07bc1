/*
 * Background service that runs its init biz's loadApp on each start and needs no setup data.
 */
package com.drabera.yoyu.service;

import android.content.Intent;

import jc.sky.service.SKYService;

public class InitAppService extends SKYService<IInitAppBiz> implements IInitAppService {
    @Override
    protected void initData() {
    }

    @Override
    protected void running(Intent intent, int flags, int startId) {
        biz().loadApp();
    }
}
