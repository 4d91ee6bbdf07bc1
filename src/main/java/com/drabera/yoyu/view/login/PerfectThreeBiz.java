/*
 * Feeds the last step's screen from the locally stored user. load pushes the saved avatar and
 * nickname, and updateAvatar forwards a new avatar path straight to the screen.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.core.SKYBiz;

class PerfectThreeBiz extends SKYBiz<IPerfectThreeActivity> implements IPerfectThreeBiz {
    @Override
    public void updateAvatar(String avatarPath) {
        // Nothing is stored here; only the screen's avatar and the state of its next button
        // change.
        ui().setAvatar(avatarPath);
    }

    @Override
    public void load() {
        UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
        ui().setAvatar(userDBModel.getAvatar());
        ui().setName(userDBModel.getNickname());
    }
}
