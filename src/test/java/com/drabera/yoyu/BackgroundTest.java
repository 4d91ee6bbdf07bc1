/*
 * Robolectric tests of the app's background work, each driving the app's own services, receivers,
 * screens and HNAHelper managers, then checking the error table, the file cache, the started
 * intents and what the API server recorded through StoreAccess. They use the server, port, settle,
 * started and logIn of ScreenTest. Helpers cause a crash on a worker thread, run the start's error
 * upload and send a connectivity broadcast. Tests that stop the server start it again on the same
 * port in a finally block, so later steps and tests find it there.
 */
package com.drabera.yoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.apiserver.StoreAccess;
import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.hnahelper.modules.hotfix.SampleResultService;
import com.drabera.yoyu.service.AppErrorService;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.SplashActivity;
import com.drabera.yoyu.view.apperror.AppErrorActivity;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.my.FeedBackActivity;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tinker.lib.service.TinkerPatchService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jc.sky.modules.log.L;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The background parts: the crash store and screen, the error upload, business errors, network
 * changes, the hot fix through Tinker and the push, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends ScreenTest {

    /**
     * Each stack frame of the app's code contains this prefix; the crash screen must mark every
     * occurrence.
     */
    private static final String APP_FRAMES = "com.drabera.yoyu";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test on the application's shadow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aCrashIsStoredAndTheCrashScreenShowsItRestartsAndOpensFeedback() throws Exception {
        // Through applyPatch(null) the crash stores one row with type code 1, the exception's
        // class name, a log holding the applyPatch frame and the app version.
        crash();
        List<AppErrorDBModel> rows = storedErrors();
        assertEquals(1, rows.size());
        AppErrorDBModel row = rows.get(0);
        assertEquals(1, row.getTypeCode());
        assertEquals(NullPointerException.class.getName(), row.getTypeDesc());
        assertTrue(row.getLogInfo().contains("HNAHotFixManage.applyPatch"));
        assertEquals("2.0.5", row.getAppVersion());

        // the crash screen, started in a new task with the exception
        Intent started = started(AppErrorActivity.class);
        // Masking tests only the new-task bit, so other flags on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        AppErrorActivity screen = Robolectric.buildActivity(AppErrorActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_release).getVisibility());
        Spanned content = (Spanned) ((TextView) screen.findViewById(R.id.tv_content)).getText();
        assertEquals(row.getLogInfo(), content.toString());
        BackgroundColorSpan[] marks = content.getSpans(0, content.length(), BackgroundColorSpan.class);
        // Counts the prefix's occurrences by moving indexOf on one character at a time; for a log
        // with the prefix in two frames, frames is 2 and exactly two spans must exist.
        int frames = 0;
        for (int i = content.toString().indexOf(APP_FRAMES); i >= 0; i = content.toString().indexOf(APP_FRAMES, i + 1)) {
            frames++;
        }
        assertTrue(frames >= 2);
        assertEquals(frames, marks.length);
        for (BackgroundColorSpan mark : marks) {
            // Each span covers exactly the prefix, no more of the frame.
            assertEquals(APP_FRAMES, content.subSequence(content.getSpanStart(mark), content.getSpanEnd(mark)).toString());
        }

        // Restart starts the splash screen in a cleared new task and finishes the crash screen.
        screen.findViewById(R.id.tv_restart_release).performClick();
        Intent restart = started(SplashActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(screen.isFinishing());

        // A second crash screen is built from the same intent, because the first is already
        // finishing.
        Robolectric.buildActivity(AppErrorActivity.class, started).setup().get().findViewById(R.id.tv_feedback_release).performClick();
        started(FeedBackActivity.class);
    }

    @Test
    public void theStartUploadsTheStoredErrorsAndDeletesThem() throws Exception {
        crash();
        assertEquals(1, storedErrors().size());

        // After the upload, the server holds one log with the row's fields plus the device id, and
        // the local table is empty.
        uploadAtStart();
        List<Map<String, Object>> logs = StoreAccess.errorLogs(server);
        assertEquals(1, logs.size());
        assertEquals(1, logs.get(0).get("typeCode"));
        assertEquals(NullPointerException.class.getName(), logs.get(0).get("typeDesc"));
        assertTrue(((String) logs.get(0).get("logInfo")).contains("HNAHotFixManage.applyPatch"));
        assertEquals(HNAHelper.getFileManage().deviceId, logs.get(0).get("deviceId"));
        assertTrue(storedErrors().isEmpty());
    }

    @Test
    public void anAnswerThatIsNotTheAppsIsStoredAsABusinessError() throws Exception {
        Robolectric.buildService(InitAppService.class).create(); // the config service that the app's start made
        // The server is replaced on the same port by one that answers every path with a body
        // carrying only an error status, which the app fails to parse.
        server.stop();
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"status\":{\"code\":\"SYSTEM_BUSY\",\"message\":\"系统繁忙\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        busy.start();
        try {
            networkChanges();
        } finally {
            busy.stop(0);
            // Restored even if the broadcast throws, so later tests find the usual server.
            server = ApiServer.start(port);
        }
        List<AppErrorDBModel> rows = storedErrors();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getTypeCode());
        // The parse failure is stored with type code 2 and a log holding the config load frame.
        assertEquals("com.google.gson.JsonSyntaxException", rows.get(0).getTypeDesc());
        assertTrue(rows.get(0).getLogInfo().contains("InitAppBiz.loadApp"));
    }

    @Test
    public void aNetworkChangeLoadsTheConfigThatIsMissing() throws Exception {
        Robolectric.buildService(InitAppService.class).create(); // the config service that the app's start made
        // Nothing is cached before the broadcast; afterwards the cache holds the server's config
        // with three channels.
        assertNull(HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class));
        networkChanges();
        AppInitModel config = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        assertNotNull(config);
        assertEquals(3, config.data.topNavigateChannelVoList.size());
    }

    @Test
    public void aPatchReachesTinkerAndTheResultComesBackThroughTheReporter() throws Exception {
        // Synchronized because the Tinker log lines may be written from threads other than the
        // test's.
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        L.plant(new L.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if ("Tinker".equals(tag)) {
                    reports.add(message);
                }
            }
        });
        File patch = HNAHelper.getHotFixManage().getPatchFile();
        try (FileOutputStream out = new FileOutputStream(patch)) {
            // The file holds plain text, so patching fails and the reported result starts with
            // fail.
            out.write("a patch that is not signed".getBytes(StandardCharsets.UTF_8));
        }
        HNAHelper.getHotFixManage().applyPatch(patch);

        // Robolectric only records started services, so the test builds and runs
        // TinkerPatchService itself with the recorded intent.
        Intent patching = shadowOf(app).getNextStartedService();
        assertEquals(TinkerPatchService.class.getName(), patching.getComponent().getClassName());
        assertEquals(patch.getAbsolutePath(), TinkerPatchService.getPatchPathExtra(patching));
        Robolectric.buildService(TinkerPatchService.class, patching).create().startCommand(0, 1);
        Intent result = waitForService(SampleResultService.class);

        assertNotNull(result.getSerializableExtra("result_extra"));
        // The second report is not checked; the first, third and fourth must come in this order.
        assertEquals("patch service start", reports.get(0));
        assertTrue(reports.get(2), reports.get(2).startsWith("patch exception: "));
        assertTrue(reports.get(3), reports.get(3).startsWith("patch result: fail"));
    }

    @Test
    public void aPushIsRegisteredOpensItsArticleInHomeAndIsReportedOpened() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Screens Home opened on its start are drained, so the checks below see only what the push
        // opens.
        drainStarted();

        // the push service: its client id, a push with its payload, the push opened
        HNAHelper.common(ICommon.class).initServerGT("client-1");
        HNAHelper.common(ICommon.class).readGTData("{\"pushType\":14,\"pushValue\":\"301\"}");
        settle();
        HNAHelper.common(ICommon.class).callBackGT("plan-7");
        settle();

        // The client id is recorded against 0; the last test checks it against a logged-in user's
        // id.
        assertEquals(Long.valueOf(0), StoreAccess.pushClients(server).get("client-1"));
        Intent article = started(ArticleVPActivity.class);
        // The article screen gets arrays, and their first entries carry the push's value as id and
        // 5 as type.
        assertEquals(301L, article.getLongArrayExtra("key_id")[0]);
        assertEquals(5, article.getIntArrayExtra("key_type")[0]);
        // After Home opens the push's screen, the kept push type is back to 0.
        assertEquals(0, HNAHelper.getFileManage().pushType);
        // The opened plan is counted once on the server.
        assertEquals(Integer.valueOf(1), StoreAccess.openedPlans(server).get("plan-7"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void storedErrorsStayWhenTheUploadFails() throws Exception {
        crash();
        // With the server down the upload fails, and the row must still be there afterwards.
        server.stop();
        try {
            uploadAtStart();
        } finally {
            server = ApiServer.start(port);
        }
        assertEquals(1, storedErrors().size());
    }

    @Test
    public void aNetworkChangeLoadsNothingWithoutANetworkOrWithTheConfigCached() throws Exception {
        Robolectric.buildService(InitAppService.class).create(); // the config service that the app's start made
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // The active network is kept so it can be restored for the second half.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the broadcast writes nothing to the cache.
        connectivity.setActiveNetworkInfo(null);
        networkChanges();
        assertNull(HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class));

        // A cached model with null data stands for a config already present.
        AppInitModel cached = new AppInitModel();
        HNAHelper.fileCacheManage().writeObjectFile("app_file", cached);
        connectivity.setActiveNetworkInfo(network);
        networkChanges();
        // The data is still null, so the cached model was not replaced by a load.
        assertNull(HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class).data);
    }

    @Test
    public void eachPushTypeOpensItsScreenAndAPushWithoutATargetOpensNone() throws Exception {
        // a push before Home runs is kept and opened when Home starts
        HNAHelper.common(ICommon.class).readGTData("{\"pushType\":18,\"pushValue\":\"106\",\"labelName\":\"海岛\"}");
        settle();
        // With no Home running, the push is only kept in the file manager as type 18.
        assertEquals(18, HNAHelper.getFileManage().pushType);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Home's start opens the kept push as a label list with the push's value as id and its
        // labelName as name.
        Intent label = started(DetailLabelListActivity.class);
        assertEquals(106L, label.getLongExtra("id", 0));
        assertEquals("海岛", label.getStringExtra("name"));
        settle();
        drainStarted();

        HNAHelper.common(ICommon.class).readGTData("{\"pushType\":16,\"pushValue\":\"304\"}");
        settle();
        // Push type 16 opens the article screen with type 6.
        Intent video = started(ArticleVPActivity.class);
        assertEquals(304L, video.getLongArrayExtra("key_id")[0]);
        assertEquals(6, video.getIntArrayExtra("key_type")[0]);

        HNAHelper.common(ICommon.class).readGTData("{\"pushType\":17,\"pushValue\":\"302\",\"shareTipsDesc\":\"http://h5.example/302\"}");
        settle();
        Intent page = started(WebViewNewActivity.class);
        // Push type 17 opens the web screen with intent_type 9 and the push's value as key_id.
        assertEquals(9, page.getIntExtra("intent_type", 0));
        assertEquals(302L, page.getLongExtra("key_id", 0));

        // A push without a value and a body that is not JSON both open nothing.
        HNAHelper.common(ICommon.class).readGTData("{\"pushType\":14}");
        HNAHelper.common(ICommon.class).readGTData("not a payload");
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLoginRegistersNoPushClientWithoutAClientIdAndAClientIdIsRegisteredForTheUser() throws Exception {
        logIn("13800000001");
        settle();
        // Logging in alone registers no client, as there is no client id yet.
        assertTrue(StoreAccess.pushClients(server).isEmpty());

        HNAHelper.common(ICommon.class).initServerGT("client-2");
        settle();
        // A client id given after login is recorded against the logged-in user's id.
        assertEquals(Long.valueOf(HNAHelper.getUserManage().getUserId()), StoreAccess.pushClients(server).get("client-2"));
    }

    /** A thread of the app dies on an exception in the app's code. */
    private void crash() throws Exception {
        // The exception is thrown on its own thread and kills only that thread, so it reaches the
        // app's uncaught-exception handling and not the test.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HNAHelper.getHotFixManage().applyPatch(null);
            }
        });
        thread.start();
        // Join and then settle, so the crash row is written before the test reads the table.
        thread.join();
        settle();
    }

    private static List<AppErrorDBModel> storedErrors() {
        return HNAHelper.getDatabaseManage().getDaoSession().getAppErrorDBModelDao().loadAll();
    }

    /** The launcher starts the app, which starts the error upload. */
    private void uploadAtStart() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash start only asks for AppErrorService; the test waits for that intent and runs
        // the service itself.
        Robolectric.buildService(AppErrorService.class, waitForService(AppErrorService.class)).create().startCommand(0, 1);
        settle();
    }

    /** The system's broadcast of a connectivity change, to the receivers that the manifest declares. */
    private void networkChanges() throws Exception {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it is idled before the app's background
        // work is settled.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private Intent waitForService(Class<?> service) throws InterruptedException {
        // Polls for up to ten seconds; any other service's intent taken on the way is dropped, and
        // the next one is checked at once.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.getComponent().getClassName().equals(service.getName())) {
                return started;
            }
            if (started == null) {
                // When nothing has started yet, the main looper runs and the thread sleeps 20 ms
                // so background work can start the service.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        throw new AssertionError(service.getName() + " was not started");
    }

    private void drainStarted() {
        // Each call removes one recorded start, so the loop empties the queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
    }
}
