package com.drabera.yoyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.UserInfoModel;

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
        // Port 0 lets the system choose a free port. The probe is stopped so that each test's
        // server can bind that same port.
        ApiServer probe = ApiServer.start(0);
        port = probe.port();
        probe.stop();
        // This is set once per class, before Robolectric creates the Application for the first
        // test, so every test's server matches the base URL.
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
        // Settling first lets requests the test left running reach the server before it stops.
        settle();
        server.stop();
    }

    /** Runs the background work and what it posts to the main thread. */
    protected static void settle() throws InterruptedException {
        // Main-thread callbacks can start more pool work, and pool work can post more callbacks,
        // so four rounds follow that chain. Each round fails the test if the pool is not idle
        // within 10 s.
        for (int i = 0; i < 4; i++) {
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A logged-in state for the parts that need one: the phone's code from the server, the login, and
     * the user with its token saved, as the login sheet saves it.
     */
    protected UserInfoModel logIn(String phone) throws IOException {
        UserInfoModel login = signIn(phone);
        HNAHelper.getUserManage().saveUser(HNAHelper.getUserManage().convertUserInfo(login.data.userBaseInfo));
        return login;
    }

    /** The server's login of the phone, with the code it sent, which the app does not keep. */
    protected UserInfoModel signIn(String phone) throws IOException {
        IUserHttp http = HNAHelper.http(IUserHttp.class);
        http.sendMessage(phone).execute();
        // execute() is synchronous, so the code already exists on the server when it is read here.
        return http.login(phone, server.sentCode(phone)).execute().body();
    }
}
