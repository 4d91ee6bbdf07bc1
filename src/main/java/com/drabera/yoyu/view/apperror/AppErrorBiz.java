package com.drabera.yoyu.view.apperror;

import jc.sky.core.SKYBiz;

/**
 * 程序异常页
 */
class AppErrorBiz extends SKYBiz<IAppErrorActivity> implements IAppErrorBiz {
}
