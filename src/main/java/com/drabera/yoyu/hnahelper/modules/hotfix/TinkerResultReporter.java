/*
 * Extends Tinker's DefaultPatchReporter. Each patch event runs the default handling through super
 * first and is then counted through SampleTinkerReport. Service start and the final result are
 * also passed to ResultDispatcher, using the context field inherited from the parent.
 * installTinker in HNAHotFixManage registers this reporter.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;

public class TinkerResultReporter extends DefaultPatchReporter {

    public TinkerResultReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        SampleTinkerReport.reportPatchServiceStart();
        // ResultDispatcher is looked up on each call with the inherited context rather than kept
        // in a field.
        ResultDispatcher.getInstance(context).dispatchServiceStart(intent);
    }

    @Override
    public void onPatchDexOptFail(File patchFile, File dexFile, String optDirectory, String dexName, Throwable throwable) {
        super.onPatchDexOptFail(patchFile, dexFile, optDirectory, dexName, throwable);
        SampleTinkerReport.reportDexOptFail(throwable);
    }

    @Override
    public void onPatchException(File patchFile, Throwable throwable) {
        super.onPatchException(patchFile, throwable);
        SampleTinkerReport.reportPatchException(throwable);
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
        SampleTinkerReport.reportInfoCorrupted();
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        // Tinker's errorCode is forwarded unchanged, so the report can tell the kinds of check
        // failure apart.
        SampleTinkerReport.reportPackageCheckFail(errorCode);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        // Mind the argument order: SampleTinkerReport takes cost first and success second, the
        // reverse of this callback.
        SampleTinkerReport.reportPatchResult(cost, success);
        // dispatchResult takes no arguments, so success and cost reach only SampleTinkerReport and
        // the parent.
        ResultDispatcher.getInstance(context).dispatchResult();
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String fileName, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, fileName, fileType);
        SampleTinkerReport.reportTypeExtractFail(fileType);
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo sharePatchInfo, String patchVersion) {
        super.onPatchVersionCheckFail(patchFile, sharePatchInfo, patchVersion);
        SampleTinkerReport.reportVersionCheckFail();
    }
}
