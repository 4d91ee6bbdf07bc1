/*
 * Gates display starts by interface type: returning true lets the start go ahead, false drops it.
 * IYoYuDisplay and IDialogDisplay calls pass straight through, and so does any interface not
 * listed. ICheckDisplay calls pass only for a logged-in user. For other users the running activity
 * is marked as landing, and the requested class name is packed into a bundle for a
 * LoginAfterIntent transporter, which is registered as the next step. A login dialog is then shown
 * instead of the display.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import android.os.Bundle;

import com.drabera.yoyu.display.ICheckDisplay;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.LoginAfterIntent;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.lang.reflect.Method;

import jc.sky.core.plugin.DisplayStartInterceptor;
import jc.sky.modules.screen.SKYActivityTransporter;
import jc.sky.view.SKYActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 限制未登录用户
 */

public class DisplayNotLoggedStateInterceptor
        implements DisplayStartInterceptor
{

    /**
     * @return 返回true,继续执行
     */
    @Override
    public <T> boolean interceptStart(String methodName, Class<T> intf, Method method, int methodIndex, String clazzName, Bundle extraData)
    {
        //Display放过
        if (intf.equals(IYoYuDisplay.class) || intf.equals(IDialogDisplay.class))
        {
            return true;
        } else
        //拦截登陆组件
        if (intf.equals(ICheckDisplay.class))
        {
            if (HNAHelper.getUserManage().isLoggedIn())
            {
                return true;
            } else
            {
                SKYActivity skyActivity = (SKYActivity) HNAHelper.screenHelper()
                        .getCurrentIsRunningActivity();
                // Without a running activity there is nowhere to show the login dialog, so the
                // start is let through rather than blocked.
                if (skyActivity == null)
                {
                    return true;
                }
                HNAHelper.screenHelper().setAsLanding(skyActivity);
                // A blank class name registers no next step, but the login dialog is still shown.
                if (StringUtils.isNotBlank(clazzName))
                {
                    SKYActivityTransporter skyActivityTransporter = new SKYActivityTransporter(LoginAfterIntent.class);
                    //为设置登陆或注册界面后
                    if (extraData != null)
                    {
                        // Reuses the caller's bundle, so the extras passed in also gain the
                        // key_class entry.
                        extraData.putString("key_class", clazzName);
                        skyActivityTransporter.setBundle(extraData);
                    } else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_class", clazzName);
                        skyActivityTransporter.setBundle(bundle);
                    }
                    HNAHelper.screenHelper().setNextStep(skyActivityTransporter);
                }
                skyActivity.setLanding();
                LoginDialogFragment.newLoginInstance().showAllowingStateLoss(skyActivity
                        .getSupportFragmentManager());
                // Blocks the original start; it is not run from here.
                return false;
            }
        }
        return true;
    }
}
