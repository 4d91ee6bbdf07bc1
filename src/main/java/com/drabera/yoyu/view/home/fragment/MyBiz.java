package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 * Fills the profile screen from the stored user and forwards the location and unread-message state
 * to the UI.
 */
class MyBiz extends SKYBiz<IMyFragment> implements IMyBiz {

    @Override
    public void load() {
        UserDBModel model = HNAHelper.getUserManage().getUser();
        // With no stored user, the name slot shows the login label, the avatar is empty and the
        // edit controls are hidden.
        if (model == null) {
            ui().setInfo("登录", "");
            ui().showEdit(false);
        } else {
            ui().setInfo(model.getNickname(), model.getAvatar());
            ui().showEdit(true);
        }
    }

    @Override
    public void setLocationText(String locationText) {
        ui().setCityName(locationText);
    }

    @Override
    public void refreshHeadUrl() {
        UserDBModel model = HNAHelper.getUserManage().getUser();
        // Unlike load, this does not check for null, so it needs a logged-in user.
        ui().refreshHeadUrl(model.getAvatar());
    }

    @Override
    public void initPoint() {
        ui().showPoint();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        // This only delegates, so HTTP errors are handled as in the base biz.
        return super.interceptHttpError(exception);
    }
}
