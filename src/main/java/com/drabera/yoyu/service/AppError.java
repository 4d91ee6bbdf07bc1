package com.drabera.yoyu.service;

import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.db.model.AppErrorDBModel;

import java.util.List;

import jc.sky.core.SKYBiz;

/**
 * Error biz: uploadError does nothing here, so only deleteErrorData touches stored error rows.
 */
class AppError extends SKYBiz<IAppErrorService> implements IAppError {

    @Override
    public void uploadError() {
    }

    @Override
    public void deleteErrorData(List<AppErrorDBModel> list) {
        ((IApp) interfaces(IApp.class)).deleteAllError(list);
    }
}
