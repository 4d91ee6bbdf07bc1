/*
 * Handles uncaught exceptions: it prints the trace, writes the throwable and each cause into one
 * string, and logs the type and text at error level. Non-blank text then leads to building an
 * alert dialog whose confirm button dismisses it and exits the process.
 */
package com.drabera.yoyu.hnahelper.modules.crash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.hnahelper.HNAHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import jc.sky.modules.log.L;

class ExceptionHandlerManage implements Thread.UncaughtExceptionHandler {

	private static final String TAG = ExceptionHandlerManage.class.getSimpleName();
	private Map<String, String> extraInfo = new HashMap<>();
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd kk:mm:ss");
	/**
	 * The application instance, taken when the handler is created, also serves as the dialog's
	 * context.
	 */
	private final Context context = HNAHelper.getInstance();

	private ExceptionHandlerManage() {

	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		throwable.printStackTrace();
		reportCrash(throwable);
	}

	private void reportCrash(Throwable throwable) {
		StringWriter stackTrace = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stackTrace);

		// printStackTrace already includes the Caused by chain, so the loop below writes each
		// cause again as a separate trace.
		throwable.printStackTrace(printWriter);
		Throwable cause = throwable.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();

		String exceptionType = throwable.getClass().getName();
		String exceptionMsg = stackTrace.toString();
		L.e(TAG, "==========exceptionType===============" + exceptionType);
		L.e(TAG, "==========exceptionMsg===============" + exceptionMsg);
		showDialogIfNotEmpty(exceptionMsg, exceptionType);

	}

	private void showDialogIfNotEmpty(String exceptionMsg, String exceptionType) {
		// Text built by reportCrash always holds at least the exception's class name, so this
		// check passes whenever called from there.
		if (exceptionMsg != null && exceptionMsg.trim().length() != 0)
			showCrashDialog();
	}

	private void showCrashDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("程序出现异常，即将退出...");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int i) {
				// Passes the click to the GrowingIO agent before the app's own handling.
				VdsAgent.onClick(this, dialog, i);
				dialog.dismiss();
				// Exits with status 0 once the user confirms.
				System.exit(0);
			}
		});
	}

}
