/*
 * Static crash hooks that CrashReportingTree calls: recordLog and recordException have empty
 * bodies, and saveAndUploadException only prints the throwable's message to standard output.
 */
package com.drabera.yoyu.hnahelper.modules.crash;

/**
 * 静态全局异常收集
 */
public class HNACrashManage {

    /**
     * Private constructor to prevent instantiation.
     */
    private HNACrashManage() {
        // Throwing here blocks instances even when the constructor is reached by reflection.
        throw new AssertionError("No instances.");
    }

    public static void recordLog(int priority, String tag, String message) {
    }

    public static void recordException(Throwable t) {
    }

    public static void saveAndUploadException(Throwable t) {
        System.out.print("mira:存储到文件里 并且上传"+t.getMessage());
    }
}
