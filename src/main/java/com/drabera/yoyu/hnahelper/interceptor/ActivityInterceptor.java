/*
 * Hooks into every SKY activity's build and lifecycle calls to apply shared screen settings and
 * route results. build turns on swipe-back, a white background and a tinted status bar for all
 * activities except the splash and home screens. onCreate sets dark status-bar mode, and
 * onPostCreate adds a tilt scroll effect to any list. Resume and pause go to the third-party
 * lifecycle handler, and activity results go to the login dialog fragment. Permission results
 * either run the callback stored in the permission manager or show a toast naming what was denied.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.StatusBarUtil;
import com.drabera.yoyu.common.animation.jazzy.HNAJazzyRecyclerViewScrollListener;
import com.drabera.yoyu.common.animation.jazzy.HNATiltEffect;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.SplashActivity;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import jc.sky.core.plugin.SKYActivityInterceptor;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * 跟Activity生命周期相关联
 */

public class ActivityInterceptor implements SKYActivityInterceptor {
    /**
     * 创建时初始化使用，构建Activity属性时调用
     */
    @Override
    public void build(final SKYActivity activity, final SKYBuilder builder) {

        //过滤和启动相关的activity
        if (!isSameClass(activity.getClass(), SplashActivity.class) && !isSameClass(activity.getClass(), HomeActivity.class)) {
            builder.swipBackIsOpen(true);
            builder.layoutBackground(R.color.white);
            builder.tintIs(true);
            builder.tintColor(R.color.status_bar);
        }


    }

    /**
     * equals on Class objects is true only for the exact class, so a subclass of SplashActivity or
     * HomeActivity is not excluded in build and still gets those settings.
     */
    public boolean isSameClass(Class childClass, Class activityClass) {
        return childClass.equals(activityClass);
    }

    @Override
    public void onCreate(SKYActivity activity, Bundle savedInstanceState, Bundle persistentState) {
        // Runs for every activity, splash and home included, unlike the settings in build.
        StatusBarUtil.setStatusBarDarkMode(activity, true);
    }

    @Override
    public void onStart(SKYActivity activity) {

    }

    @Override
    public void onPostCreate(SKYActivity activity, Bundle savedInstanceState) {
        // Activities without a list skip this; a new listener is attached each time onPostCreate
        // runs for the activity.
        if (activity.recyclerView() != null) {
            HNAJazzyRecyclerViewScrollListener jazzyScrollListener = new HNAJazzyRecyclerViewScrollListener();
            jazzyScrollListener.setEffect(new HNATiltEffect());
            activity.recyclerView().addOnScrollListener(jazzyScrollListener);
        }
    }

    @Override
    public void onResume(SKYActivity activity) {
        // The first call here may create and init ThirdPartManage through its lazy getter.
        HNAHelper.getThirdPartManage().getLifecycleHandler().onResume(activity);
    }

    @Override
    public void onPostResume(SKYActivity activity) {

    }

    @Override
    public void onPause(SKYActivity activity) {
        HNAHelper.getThirdPartManage().getLifecycleHandler().onPause(activity);
    }

    @Override
    public void onStop(SKYActivity activity) {

    }

    @Override
    public void onDestroy(SKYActivity activity) {

    }

    @Override
    public void onRestart(SKYActivity activity) {

    }

    /**
     * 处理第三方登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is not tied to the calling activity: the currently running activity is looked
        // up and cast to SKYActivity. Only a LoginDialogFragment added under its class name as tag
        // receives the result; if either is absent, the result is dropped.
        SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
        if (activity != null) {
            LoginDialogFragment fragment = (LoginDialogFragment)
                    activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1000 runs its callback without looking at grantResults, so the callback runs
        // whether or not the permission was granted.
        if (requestCode == 1000) {
            HNAHelper.getPermissionManage().runCallback(requestCode);
        } else {
            // Codes 0 to 9 follow one pattern, and only the first entry of grantResults decides.
            // Granted runs the stored callback. Denied, or an empty array as when the request is
            // interrupted, shows the code's message as a toast and leaves the callback unrun; for
            // example, code 2 with {PERMISSION_DENIED} shows the camera message.
            StringBuilder builder = new StringBuilder();
            switch (requestCode) {
                case 0:
                    builder.append("定位权限没有打开");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 1:
                    builder.append("获取设备信息权限没有打开");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 2:
                    builder.append("没有相机权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 3:
                // Codes 3 and 4 share the storage message and handling.
                case 4:
                    builder.append("应用需要获得读取内存卡权限，否则会导致程序无法正常运行，您可以在“设置”>“权限管理“中设置");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 5:
                    builder.append("没有读取通讯录的权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 6:
                    builder.append("没有同步通讯录的权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 7:
                    builder.append("没有录音权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 8:
                    builder.append("没有拨打电话权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 9:
                    builder.append("没有发短信权限");
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        HNAHelper.getPermissionManage().runCallback(requestCode);
                    } else {
                        HNAHelper.getToast().show(builder.toString());
                    }
                    break;
                case 1000:
                    HNAHelper.getPermissionManage().runCallback(requestCode);
                    break;
                // Any other code gets neither a callback nor a toast.
                default:
                    break;
            }
        }
    }
}
