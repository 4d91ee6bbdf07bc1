/*
 * Interface bound to AppErrorService through @Impl, holding two type code constants.
 */
package com.drabera.yoyu.service;

import jc.sky.core.Impl;

@Impl(AppErrorService.class)
interface IAppErrorService {

    /**
     * 应用类型
     */
    int APP_TYPE_CODE = 1;

    /**
     * 业务类型
     */
    int BIZ_APP_TYPE_CODE = 2;

}
