/*
 * Handles the nickname submit on the first step: update the name on the server, then in the local
 * user record, then open the second step.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;

import jc.sky.core.SKYBiz;

class PerfectOneBiz extends SKYBiz<IPerfectOneActivity> implements IPerfectOneBiz {
    @Override
    public void next(String name) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
        BaseModel baseModel = httpBody(http(IUserHttp.class).updateName(userDBModel.getCity(), name));
        // Any status code other than 0 counts as a failure: the server message is toasted for 2000
        // ms, the dialog is closed and the local record stays unchanged.
        if (baseModel.status.code != 0) {
            display(IDialogDisplay.class).showToast(baseModel.status.message, 2000, null);
            display(IDialogDisplay.class).close();
            return;
        }
        // The name is written locally only after the server accepted it, so the local and remote
        // values match.
        userDBModel.setNickname(name);
        HNAHelper.getUserManage().saveUser(userDBModel);
        display(IDialogDisplay.class).close();

        PerfectTwoActivity.start();
    }
}
