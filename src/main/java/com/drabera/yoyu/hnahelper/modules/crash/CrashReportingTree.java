/*
 * A log tree that passes info-level and higher lines to HNACrashManage and, when a throwable is
 * attached, saves and uploads it for errors or records it for warnings.
 */
package com.drabera.yoyu.hnahelper.modules.crash;

import android.util.Log;

import jc.sky.modules.log.L;

/**
 * 全局异常收集
 */
public class CrashReportingTree extends L.Tree {

	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		// 不上报verbose 和 debug
		if (priority == Log.VERBOSE || priority == Log.DEBUG) {
			return;
		}
		HNACrashManage.recordLog(priority, tag, message);

		// At info level a throwable gets only the log line above.
		if (t != null) {
			if (priority == Log.ERROR) {
				HNACrashManage.saveAndUploadException(t);
			} else if (priority == Log.WARN) {
				HNACrashManage.recordException(t);
			}
		}
	}
}
