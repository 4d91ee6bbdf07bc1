/*
 * Robolectric tests drive the settings screen, reached from the my tab, against the local
 * ApiServer held in the inherited server field. They check each row's effect on the screen, on the
 * stored flags in HNAHelper's file manager, on files on disk and on the intents and services the
 * app starts. The update tests follow one path: the check row, then the update dialog, then the
 * download dialog, then the install or Tinker patch service. A failing download is simulated by
 * stopping the server and starting a new one on the same port before the retry.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.CompoundButton;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.apiserver.StoreAccess;
import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.common.fragment.DownloadDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends MyAreaTest {

    /**
     * Writes size zero bytes to a new file of that name in the application's cache directory and
     * returns it. Try-with-resources closes the stream before the file is returned, so its length
     * is final when the screen measures the cache.
     */
    private static File cached(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void theSwitchesAreKeptTheCacheIsClearedAndContactRateAndAboutDoWhatTheySay() throws Exception {
        // The 3 * 1024 = 3072 bytes are written before the settings screen opens, so the cache
        // label is computed with this file present, and the later check can see it deleted.
        File cache = cached("pictures.tmp", 3 * 1024);
        openMyTab();
        SettingActivity settings = openEntry(R.id.rl_setting, SettingActivity.class);

        // the switches
        CompoundButton pictures = settings.findViewById(R.id.toggle_pic);
        // The picture switch starts off; one click turns it on and sets the stored picFlag to 1.
        assertFalse(pictures.isChecked());
        click(settings, R.id.toggle_pic);
        assertTrue(pictures.isChecked());
        assertEquals(1, HNAHelper.getFileManage().picFlag);
        CompoundButton push = settings.findViewById(R.id.toggle_notity);
        // The push switch's starting state is not fixed here, so notifyFlag is only checked to
        // mirror it, 1 for on and 0 for off, both before and after a click.
        assertEquals(push.isChecked() ? 1 : 0, HNAHelper.getFileManage().notifyFlag);
        click(settings, R.id.toggle_notity);
        assertEquals(push.isChecked() ? 1 : 0, HNAHelper.getFileManage().notifyFlag);

        // the cache
        assertTrue(text(settings, R.id.tv_cache).endsWith("KB"));
        // After the cache row is clicked and tip is called with 2, the label must read 0 and the
        // file written by cached must no longer exist.
        click(settings, R.id.rl_cache);
        tip(settings, 2);
        assertEquals("0", text(settings, R.id.tv_cache));
        assertFalse(cache.exists());

        // contact us: the account is copied; WeChat is not installed here
        click(settings, R.id.rl_contact);
        // The copied text is read back from the system clipboard service and must equal the
        // account shown in tv_wx.
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(settings, R.id.tv_wx), clipboard.getText().toString());
        assertEquals("未安装微信客户端", toast());

        // rate us offers the store page
        click(settings, R.id.rl_good);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, here the one the
        // rate row opened. Its praise button must start a view intent for the app's market page
        // and then close the dialog.
        Dialog praise = ShadowDialog.getLatestDialog();
        assertTrue(praise.isShowing());
        praise.findViewById(R.id.praise).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.drabera.yoyu"), store.getData());
        assertFalse(praise.isShowing());

        // about shows the text of the app config
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened(settings.findViewById(R.id.rl_about))).setup().get();
        settle();
        assertEquals("YoYu: 看见旅行中的好内容。", text(about, R.id.tv_about));
    }

    @Test
    public void checkUpdateShowsTheNewVersionWhoseApkIsDownloadedAndOfferedForInstall() throws Exception {
        // a package installer on the device
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(installer);
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addDataScheme("content");
        apks.addDataType("application/vnd.android.package-archive");
        packages.addIntentFilterForActivity(installer, apks);
        openMyTab();
        SettingActivity settings = openEntry(R.id.rl_setting, SettingActivity.class);

        click(settings, R.id.rl_check);
        // Both dialogs are looked up by their class names as fragment tags; a null result means
        // the dialog was never added.
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppUpadateDialogFragment.class.getName());
        assertNotNull(update);
        assertEquals("新增 VR 频道；修复若干问题。", text(update.getView(), R.id.tv_content));
        update.getView().findViewById(R.id.tv_update).performClick();
        settle();
        DownloadDialogFragment download = (DownloadDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(DownloadDialogFragment.class.getName());
        assertNotNull(download);
        // The APK is expected at this path under external storage. await polls until the download
        // dialog's completed row shows, and then the file length must equal 18350080.
        File apk = new File(Environment.getExternalStorageDirectory(), "hna/apk/hna_2.1.0.apk");
        await("the apk did not download", () -> download.getView().findViewById(R.id.rl_completed).isShown());
        assertEquals(18350080, apk.length());
        assertEquals(settings.getString(R.string.install_now), text(download.getView(), R.id.tv_left));

        download.getView().findViewById(R.id.tv_left).performClick();
        // The install intent is read from the application's shadow, not the activity's. Its data
        // URI is opened through the content resolver, and the descriptor's length must equal the
        // downloaded file's length.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length(), RuntimeEnvironment.getApplication().getContentResolver()
                .openAssetFileDescriptor(install.getData(), "r").getLength());
    }

    @Test
    public void aPatchGoesToTheHotFixFileAndToTinkerAndNoNewVersionSaysSo() throws Exception {
        // Tinker is installed once per process, with the flags of HNAApplication; a patch that failed
        // in an earlier test of this process disabled it, as a failed patch does until the next start
        Field flags = Tinker.class.getDeclaredField("tinkerFlags");
        flags.setAccessible(true);
        flags.setInt(Tinker.with(RuntimeEnvironment.getApplication()), ShareConstants.TINKER_ENABLE_ALL);
        openMyTab();
        SettingActivity settings = openEntry(R.id.rl_setting, SettingActivity.class);
        // Drains the services queued while the app and the screen started, so that the next
        // started service read after the patch download is the one the patch caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services that the start ran
        }

        // a patch: the user is told of no new version, and the patch is downloaded and handed on
        StoreAccess.release(server, "2.0.6", "patch", "/download/yoyu-2.0.6-patch.apk", 4096);
        click(settings, R.id.rl_check);
        assertEquals(settings.getString(R.string.latest_version), toast());
        File patch = HNAHelper.getHotFixManage().getPatchFile();
        // The patch file reaching exactly 4096 bytes is taken as the end of the download; await
        // polls its length.
        await("the patch did not download", () -> patch.length() == 4096);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Tinker's patch service is started with the file (HNAHotFixManage.applyPatch)
        assertEquals(TinkerPatchService.class.getName(), service.getComponent().getClassName());
        assertEquals(patch.getPath(), service.getStringExtra("patch_path_extra"));

        // no newer version
        StoreAccess.release(server, "2.0.5", "all", "/download/yoyu-2.0.5.apk", 4096);
        // Clearing the recorded toasts keeps the next assertion from passing on the toast left by
        // the patch check.
        ShadowToast.reset();
        click(settings, R.id.rl_check);
        assertEquals(settings.getString(R.string.latest_version), toast());
        // With 2.0.5 released as kind all, the check shows only the latest-version toast, and no
        // update dialog exists under its tag.
        assertEquals(null, settings.getSupportFragmentManager().findFragmentByTag(AppUpadateDialogFragment.class.getName()));
    }

    @Test
    public void aFailedDownloadSaysSoAndRetries() throws Exception {
        openMyTab();
        SettingActivity settings = openEntry(R.id.rl_setting, SettingActivity.class);
        click(settings, R.id.rl_check);
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppUpadateDialogFragment.class.getName());
        // The server is stopped after the update dialog is up, so the APK download fails. The
        // download dialog must then show the update error tip and the app_loading text on its
        // right button.
        server.stop();
        update.getView().findViewById(R.id.tv_update).performClick();
        settle();
        DownloadDialogFragment download = (DownloadDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(DownloadDialogFragment.class.getName());
        await("the download did not fail", () -> settings.getString(R.string.app_update_error).equals(text(download.getView(), R.id.tv_tip)));
        assertEquals(settings.getString(R.string.app_loading), text(download.getView(), R.id.tv_right));

        // A new server on the same port lets a click on the right button retry the download at the
        // same address, and the full file then arrives.
        server = ApiServer.start(port);
        download.getView().findViewById(R.id.tv_right).performClick();
        await("the apk did not download", () -> download.getView().findViewById(R.id.rl_completed).isShown());
        assertEquals(18350080, new File(Environment.getExternalStorageDirectory(), "hna/apk/hna_2.1.0.apk").length());
    }
}
