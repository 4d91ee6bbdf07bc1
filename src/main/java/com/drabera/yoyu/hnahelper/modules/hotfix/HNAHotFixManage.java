/*
 * Sets up Tinker hot-fix patching with this package's reporters and result service, and hands
 * Tinker a patch file from the app's files directory.
 */
package com.drabera.yoyu.hnahelper.modules.hotfix;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.ApplicationLike;

import java.io.File;

import jc.sky.SKYHelper;

public class HNAHotFixManage {

    public static void installTinker(ApplicationLike applicationLike) {
        TinkerInstaller.install(applicationLike,
                new LoadReporter(applicationLike.getApplication()),
                new TinkerResultReporter(applicationLike.getApplication()),
                new PatchListener(applicationLike.getApplication()),
                SampleResultService.class,
                new UpgradePatch());
    }

    public File getPatchFile() {
        // Only builds the path; the file may not exist, so check it before passing it to
        // applyPatch.
        File hotFixFile = new File(SKYHelper.getInstance().getFilesDir(), "hna_hot_fix.apk");
        return hotFixFile;
    }

    public void applyPatch(File patchFile) {
        TinkerInstaller.onReceiveUpgradePatch(SKYHelper.getInstance(), patchFile.getAbsolutePath());
    }
}
