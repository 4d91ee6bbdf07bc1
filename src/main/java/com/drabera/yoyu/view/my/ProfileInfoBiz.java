/*
 * Loads and saves the profile shown by the activity through the ui() view interface. initData
 * reads the stored user and pushes it to setInfo, and refreshHeadUrl pushes only the avatar.
 * updateUserInfo uploads the edited values and, on success, writes them back to the same user
 * fields that initData reads, so the two methods must stay in step.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.view.home.fragment.IMyBiz;

import jc.sky.core.SKYBiz;

/**
 * 资料页
 */
class ProfileInfoBiz extends SKYBiz<IProfileInfoActivity> implements IProfileInfoBiz {

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The creation time is passed as the birthday and the phone as the address, matching the
        // fields that updateUserInfo writes.
        UserDBModel user = HNAHelper.getUserManage().getUser();
        ui().setInfo(
                user.getAvatar(),
                user.getNickname(),
                user.getSex(),
                user.getCreateTime(),
                user.getPhone(),
                user.getSignature()
        );
    }

    @Override
    public void updateUserInfo(String name, int sex, long birthday, String address) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);

        UserDBModel local = HNAHelper.getUserManage().getUser();

        IUserHttp http = http(IUserHttp.class);

        // The city comes from the stored user, not from the form.
        BaseModel response = httpBody(http.updateUserInfo(local.getCity(),name,sex,birthday,address));
        // A nonzero status code means failure: the server message is toasted for 2000 ms and the
        // loading dialog closes, leaving the form open.
        if (response.status.code != 0) {
            display(IDialogDisplay.class).showToast(response.status.message, 2000, null);
            display(IDialogDisplay.class).close();
        } else {
            SexType sexType = null;
            // Reverses the activity's gender codes; any value outside 0 to 2 leaves sexType null.
            switch (sex) {
                case 0:
                    sexType = SexType.not;
                    break;
                case 1:
                    sexType = SexType.man;
                    break;
                case 2:
                    sexType = SexType.woman;
                    break;
            }

            local.setSex(sexType);
            local.setNickname(name);
            local.setCreateTime(birthday);
            local.setPhone(address);
            HNAHelper.getUserManage().saveUser(local);

            // Reloads the My page data so it shows the saved profile before the loading dialog and
            // this screen close.
            biz(IMyBiz.class).load();
            display(IDialogDisplay.class).close();

            ui().close();
        }
    }

    @Override
    public void setGender(int gender) {
        ui().setGender(gender);
    }

    @Override
    public void refreshHeadUrl() {
        UserDBModel user = HNAHelper.getUserManage().getUser();
        ui().refreshHeadUrl(user.getAvatar());
    }
}
