package com.drabera.yoyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabera.yoyu.apiserver.ApiServer;

import java.io.IOException;

import jc.sky.SKYHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the API server stand-in: a fresh server for each test, on
 * one port for the class, since the app reads its base URL when the Application starts.
 */
public abstract class ServerTest {

    protected static int port;
    protected ApiServer server;

    @BeforeClass
    public static void pickPort() throws IOException {
        ApiServer probe = ApiServer.start(0);
        port = probe.port();
        probe.stop();
        System.setProperty("yoyu.api.baseUrl", "http://localhost:" + port + "/");
    }

    @AfterClass
    public static void clearBaseUrl() {
        System.clearProperty("yoyu.api.baseUrl");
    }

    @Before
    public void startServer() throws IOException {
        server = ApiServer.start(port);
    }

    @After
    public void stopServer() throws InterruptedException {
        settle();
        server.stop();
    }

    /** Runs the background work and what it posts to the main thread. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
