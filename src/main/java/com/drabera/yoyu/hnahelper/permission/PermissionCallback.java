/*
 * Holds the single method that runs when a requested permission is held.
 */
package com.drabera.yoyu.hnahelper.permission;

public interface PermissionCallback {
    public void onGranted();
}
