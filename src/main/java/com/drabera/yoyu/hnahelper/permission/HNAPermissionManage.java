/*
 * Requests Android runtime permissions and calls back once they are held. Below API 23 every
 * request succeeds at once. From API 23 each request first checks what is already granted; if
 * nothing is missing it calls onGranted directly, otherwise it stores the callback in callbacks
 * under the request code and asks the system. runCallback(code) later takes that callback out and
 * runs it, so a stored callback fires at most once. Single-permission requests may first show a
 * Snackbar rationale and only ask after the user confirms.
 */
package com.drabera.yoyu.hnahelper.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * Android 6.0 运行时权限的管理：
 * <p/>
 * 手机识别码
 * 存储空间
 * 短信发送
 * 相机权限
 * 位置权限
 * 拨打电话
 */
public class HNAPermissionManage implements PermissionRequester {
    /**
     * Maps a request code to the callback waiting on it; a second request with the same code
     * replaces the earlier callback. Lint's SparseArray suggestion is silenced, so the Integer
     * keys are boxed.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, PermissionCallback> callbacks = new HashMap<>();

    /**
     * 基础权限，一次请求存储空间、手机识别码、短信发送和位置权限
     */
    @Override
    public void requestBasicPermissions(Activity activity, PermissionCallback callback) {
        // Before Android M nothing is requested and the callback runs at once, if one is given.
        int api = Build.VERSION.SDK_INT;
        if (api < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            //存储空间
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            //手机识别码
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            //外部读取
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            //短信发送
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.SEND_SMS);
            }

            //位置权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // All missing permissions go out in one system request under code 1000; for example,
            // if only storage writing and location are missing, items has two entries. If all five
            // are held, the callback runs now.
            if (permissions.size() > 0) {
                String[] items = new String[permissions.size()];
                permissions.toArray(items);
                // The callback is stored even when it is null; runCallback then finds nothing to
                // run for code 1000.
                callbacks.put(1000, callback);
                activity.requestPermissions(items, 1000);
            } else {
                if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }


    @Override
    public synchronized void runCallback(int key) {
        // The callback is removed before it is called, so a repeated call with the same key does
        // nothing; this method checks no grant result, and a found callback always gets onGranted.
        PermissionCallback callback = callbacks.get(key);
        if (callback != null) {
            callbacks.remove(key);
            callback.onGranted();
        }
    }

    /**
     * 定位权限
     */
    @Override
    public void requestLocation(Activity activity, PermissionCallback callback) {
        // Location uses request code 0, which matches the location case in getPermissionMessage.
        requestPermission(activity, callback, 0, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 相机权限
     */
    @Override
    public void requestCamera(Activity activity, PermissionCallback callback) {
        requestPermission(activity, callback, 2, Manifest.permission.CAMERA);
    }

    /***
     * 外部读
     * @param activity
     * @param callback
     */
    @Override
    public void requestReadStorage(Activity activity, PermissionCallback callback) {
        requestPermission(activity, callback, 3, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 拨打电话
     *
     * @param activity
     * @param callback
     */
    @Override
    public void requestCallPhone(Activity activity, PermissionCallback callback) {
        requestPermission(activity, callback, 8, Manifest.permission.CALL_PHONE);
    }

    /**
     * Shared path for the single-permission requests. A null activity returns without calling the
     * callback. The request code both keys the stored callback and picks the rationale text;
     * requestCamera passes 2, so its Snackbar shows permission_camera.
     */
    private void requestPermission(final Activity activity, final PermissionCallback callback, final int request, final String permission) {
        if (activity == null) {
            return;
        }
        int api = Build.VERSION.SDK_INT;
        if (api < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // When the system asks for a rationale, the request waits on an indefinite
                // Snackbar. Until the user taps confirm, the callback is not stored and no
                // permission request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    String message = getPermissionMessage(request);
                    Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                            .setAction(com.drabera.yoyu.R.string.confirm, new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    callbacks.put(request, callback);
                                    ActivityCompat.requestPermissions(activity, new String[]{permission}, request);
                                }
                            }).show();
                } else {
                    callbacks.put(request, callback);
                    // Calls the platform method directly; this is only reached on API 23 or later,
                    // where that method exists.
                    activity.requestPermissions(new String[]{permission}, request);
                }
            } else {
                // Already granted: the callback runs without any request, and nothing is stored.
                if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }

    /**
     * 权限说明的提示内容
     */
    private String getPermissionMessage(int type) {
        // Maps a request code to its rationale string from the application context; codes 8 and 9
        // share the call-phone text.
        String message = "";
        switch (type) {
            case 0:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_location);
                break;
            case 1:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_phone_state);
                break;
            case 2:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_camera);
                break;
            case 3:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_read_external_storage);
                break;
            case 4:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_write_external_storage);
                break;
            case 5:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_read_contacts);
                break;
            case 6:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_write_contacts);
                break;
            case 7:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_audio);
                break;
            case 8:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_call_phone);
                break;
            case 9:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_call_phone);
                break;

            case 10:
                message = HNAHelper.getInstance().getApplicationContext().getString(com.drabera.yoyu.R.string.permission_notification);
                break;
            default:
                break;
        }
        return message;
    }


}
