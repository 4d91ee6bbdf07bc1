/*
 * Drives the app's launch path under Robolectric. The launcher intent must resolve to
 * SplashActivity, whose setup starts InitAppService and then AppErrorService. Running
 * InitAppService and settling stores the app config in the file cache, fills the tag table, sets
 * initVersion and caches a start page. Later splashes read that cached page, show it with a skip
 * countdown, and go on to InterestingTagActivity, or to HomeActivity once interestConfig is 1. The
 * helpers rebuild the splash and drain the shadow application's queues of started screens and
 * services, so each assertion sees only what the step under test started.
 */
package com.drabera.yoyu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.response.DeviceStartPageModel;
import com.drabera.yoyu.service.AppErrorService;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.home.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jc.sky.SKYHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start from the launcher: the Application from the manifest, the splash screen, the services it
 * starts and the start page, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * Set again before each test; its shadow holds the granted permissions and records every
     * activity and service started through it.
     */
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the splash and the services run with these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void firstStartLoadsTheConfigCachesTheStartPageAndGoesOnAfterWaiting() throws Exception {
        // The intent is resolved from the manifest rather than naming the class, so this checks
        // that SplashActivity really is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();

        ShadowApplication shadowApp = shadowOf(app);
        // Started services queue in order on the shadow application, so the first must be
        // InitAppService and the next AppErrorService.
        Intent initApp = shadowApp.getNextStartedService();
        assertEquals(InitAppService.class.getName(), initApp.getComponent().getClassName());
        assertEquals(AppErrorService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Robolectric only records started services, so InitAppService is built and given its
        // start command here, with flags 0 and startId 1.
        Robolectric.buildService(InitAppService.class, initApp).create().startCommand(0, 1);
        // no start page cached yet: nothing opens at once
        assertNull(shadowApp.getNextStartedActivity());
        // Lets the config request, the start page download and the splash wait finish before
        // anything they stored is read.
        settle();

        // Read back from the file cache under "app_file", so this checks what was persisted.
        AppInitModel config = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        List<String> channels = new ArrayList<>();
        for (AppInitModel.TopNavigateChannelVoList channel : config.data.topNavigateChannelVoList) {
            channels.add(channel.channelName);
        }
        assertEquals(Arrays.asList("推荐", "美食", "户外"), channels);
        assertEquals(3, config.data.vcitys.size());
        assertEquals(3, HNAHelper.getFileManage().initVersion);
        List<String> tags = new ArrayList<>();
        for (TagDBModel tag : HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao().loadAll()) {
            tags.add(tag.getName());
        }
        assertEquals(Arrays.asList("海岛", "古镇", "美食", "徒步"), tags);

        DeviceStartPageModel.StartPage page = cachedStartPage();
        assertNotNull(page);
        assertEquals("301", page.gotoPath);
        // The cached image path starts with the running server's base URL.
        assertTrue(page.imgPath.startsWith(server.baseUrl() + "img/start-3-"));

        // after the wait, the first run goes to the interest tags
        assertEquals(InterestingTagActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void aCachedStartPageShowsWithTheSkipCountdownAndSkipGoesOnAtOnce() throws Exception {
        startOnce();
        // Committed so the file manager keeps the value; with interestConfig 1 the splash goes to
        // HomeActivity instead of the interest tags.
        HNAHelper.getFileManage().interestConfig = 1;
        HNAHelper.getFileManage().commit();

        SplashActivity splash = showStartPage();
        // The countdown label starts at four seconds, and nothing has started yet.
        assertEquals("跳过 4s", splash.tvTime.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        splash.tvTime.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStartPageGoesOnByItselfAndTappingItStoresItsTarget() throws Exception {
        startOnce();
        SplashActivity splash = showStartPage();
        // the countdown ends by itself
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        // Four seconds of main looper time end the countdown. splashType stays 0 because the page
        // was not tapped.
        assertEquals(InterestingTagActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, HNAHelper.getFileManage().splashType);

        splash = showStartPage();
        // Tapping the image stores the page's target: splashType 1 and its gotoPath "301" as
        // splashValue.
        splash.ivSplash.performClick();
        settle();
        assertEquals(1, HNAHelper.getFileManage().splashType);
        assertEquals("301", HNAHelper.getFileManage().splashValue);
        assertEquals(InterestingTagActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A first start, which caches the start page. */
    private void startOnce() throws Exception {
        // Built without the launcher intent, since the first test already checks that route.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        assertNotNull(cachedStartPage());
        drainStarted();
    }

    /** Starts the splash again and waits until the cached start page has loaded. */
    private SplashActivity showStartPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls for up to 20 seconds of wall time. Each round waits up to 5 seconds for the SKY
        // thread pool to go idle, runs the main looper and sleeps 20 ms, until tvTime turns
        // visible once the image has loaded.
        long end = System.currentTimeMillis() + 20000;
        while (splash.tvTime.getVisibility() != View.VISIBLE) {
            assertTrue("the start page image did not load", System.currentTimeMillis() < end);
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(5000));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(splash.ivSplash.getDrawable());
        assertFalse(splash.isFinishing());
        drainStarted();
        return splash;
    }

    /**
     * Each getNext call removes one recorded entry, so the empty loops pop until null. Later
     * asserts then see only what starts after this point.
     */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        while (shadowOf(app).getNextStartedService() != null) {
            // the services started so far
        }
    }

    private static DeviceStartPageModel.StartPage cachedStartPage() {
        // The start page is cached under "cache_file_device".
        return HNAHelper.fileCacheManage().readObjectFile("cache_file_device", DeviceStartPageModel.StartPage.class);
    }

    /** Runs the background work and what it posts to the main thread, until both are done. */
}
