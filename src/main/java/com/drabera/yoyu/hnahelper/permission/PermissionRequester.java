package com.drabera.yoyu.hnahelper.permission;

import android.app.Activity;

/***
 * 应用权限的定制，由于Android 6.0以后才有新的权限形式，
 * 所以需要在权限管理相关类中判断Android版本号。
 */
public interface PermissionRequester {


    /***
     * 运行权限回调
     *
     * @param key
     */
    public void runCallback(int key);

    /**
     * Asks for write storage, phone state, read storage, SMS and coarse location together under
     * one code. The callback runs directly when all of them are already held or the device is
     * below Android 6.0.
     */
    public void requestBasicPermissions(Activity activity, PermissionCallback callback);

    /***
     * 请求地理位置权限
     *
     * @param activity
     * @param callback
     */
    public void requestLocation(Activity activity, PermissionCallback callback);

    /***
     * 请求拍照权限
     *
     * @param activity
     * @param callback
     */
    public void requestCamera(Activity activity, PermissionCallback callback);

    /***
     * 请求读取外部存储空间权限
     *
     * @param activity
     * @param callback
     */
    public void requestReadStorage(Activity activity, PermissionCallback callback);


    /***
     * 请求拨打电话权限
     *
     * @param activity
     * @param callback
     */
    public void requestCallPhone(Activity activity, PermissionCallback callback);
}
