/*
 * Saves the chosen gender on the server, then in the local user record, and then opens the last
 * step. load preselects the stored gender and shows the stored nickname.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;

import jc.sky.core.SKYBiz;

class PerfectTwoBiz extends SKYBiz<IPerfectTwoActivity> implements IPerfectTwoBiz {

    @Override
    public void next(SexType sex) {
        // Maps the choice to the request value: man sends 1 and woman sends 2; any other value
        // keeps the starting 0.
        int s = 0;
        switch (sex) {
            case man:
                s = 1;
                break;
            case woman:
                s = 2;
                break;
        }

        display(IDialogDisplay.class).loading(R.string.loading_handle);
        UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
        BaseModel baseModel = httpBody(http(IUserHttp.class).updateGender(userDBModel.getCity(), s));
        // Any status code other than 0 counts as a failure: the server message is toasted for 2000
        // ms, the dialog is closed, and the user stays on this step with the local record
        // unchanged.
        if (baseModel.status.code != 0) {
            display(IDialogDisplay.class).showToast(baseModel.status.message, 2000, null);
            display(IDialogDisplay.class).close();
            return;
        }
        // The enum value itself is stored locally, not the numeric code, and only after the server
        // accepted the change.
        userDBModel.setSex(sex);
        HNAHelper.getUserManage().saveUser(userDBModel);
        display(IDialogDisplay.class).close();

        PerfectThreeActivity.start();
    }

    @Override
    public void load() {
        UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
        // Passes the stored sex straight to setSex, which selects the matching option and enables
        // next, so a returning user can continue without choosing again.
        ui().setSex(userDBModel.getSex());
        ui().setName(userDBModel.getNickname());
    }
}
