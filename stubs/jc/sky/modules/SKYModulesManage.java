// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules;

import android.app.Application;

import jc.sky.ISKYBind;
import jc.sky.SKYHelper;
import jc.sky.modules.account.SKYAccountManage;
import jc.sky.modules.toast.SKYCusomToast;
import jc.sky.modules.userstate.SKYUserStateManage;
import jc.sky.view.common.SKYIViewCommon;

/** The app's modules; SKYHelper.init creates it through ISKYBind and calls init first. */
public class SKYModulesManage {
    protected Application application;
    private final SKYAccountManage accountManage = new SKYAccountManage();
    private final SKYUserStateManage userStateManage = new SKYUserStateManage();

    public void init(ISKYBind bind, SKYIViewCommon common) {
        application = SKYHelper.getInstance();
    }

    public SKYAccountManage accountManage() {
        return accountManage;
    }

    public SKYUserStateManage userStateManage() {
        return userStateManage;
    }

    /** Forgets the signed-in user's account. */
    public void clearUserState() {
        accountManage.clear();
    }

    /** The toast behind SKYHelper.toast(); the app's modules return their own. */
    public SKYCusomToast getToast() {
        return null;
    }
}
