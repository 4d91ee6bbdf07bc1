/*
 * Static-only set of hooks that log patch-service progress under the "Tinker" tag. The start and
 * the result are logged at info level, and each kind of failure goes through L.e with its detail
 * appended.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import jc.sky.modules.log.L;

/**
 * 补丁合成过程的上报：写入日志（CrashReportingTree 收集）
 */
public final class SampleTinkerReport {

    private static final String TAG = "Tinker";

    private SampleTinkerReport() {
    }

    public static void reportPatchServiceStart() {
        L.tag(TAG);
        L.i("patch service start");
    }

    public static void reportDexOptFail(Throwable throwable) {
        // The concatenation uses the throwable's toString, so the class and message are logged but
        // no stack trace; a null throwable logs "null".
        L.e(TAG, "dex opt fail: " + throwable);
    }

    public static void reportPatchException(Throwable throwable) {
        L.e(TAG, "patch exception: " + throwable);
    }

    public static void reportInfoCorrupted() {
        L.e(TAG, "patch info corrupted");
    }

    public static void reportPackageCheckFail(int errorCode) {
        L.e(TAG, "package check fail: " + errorCode);
    }

    public static void reportPatchResult(long cost, boolean success) {
        L.tag(TAG);
        // For example, cost 1200 with success false logs "patch result: fail, cost 1200ms".
        L.i("patch result: " + (success ? "success" : "fail") + ", cost " + cost + "ms");
    }

    public static void reportTypeExtractFail(int fileType) {
        L.e(TAG, "extract fail, file type " + fileType);
    }

    public static void reportVersionCheckFail() {
        L.e(TAG, "patch version check fail");
    }
}
