/*
 * Checks the webhub token request made through the engine that BeanFactory returns, against one
 * LenderServer shared by the whole class. Each test sets the "lender.server" property to an
 * address before calling, and the @After hook clears it again. getToken runs Robolectric's main
 * looper until the Recorder listener fires, or fails after 15 seconds. The accepted secret gives
 * code "000000" and a real token, a refused secret gives the token "-1", and an address with
 * nothing listening gives a null bean.
 */
package com.gs.xjsyh.http;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Response;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import standin.lender.LenderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The webhub token as the app asks for it (WebHubEngin from BeanFactory, getToken with the app's
 * id and secret), answered by the lender stand-in; and the two ways it fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebHubTokenTest {
    /**
     * Id and secret sent by every request; only the secret varies between tests.
     */
    private static final String APP_ID = "01011";
    private static final String APP_SECRET = "Android_XJSYHUA_18_0717";

    private static LenderServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Asks for port 0; the tests then read the real address back through baseUrl().
        server = LenderServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void clearSetting() {
        // Cleared after each test so that no test inherits another's address.
        System.clearProperty("lender.server");
    }

    @Test
    public void getsTokenFromServer() {
        System.setProperty("lender.server", server.baseUrl());
        GetTokenBean bean = getToken(APP_SECRET);
        assertNotNull(bean);
        assertEquals("000000", bean.code);
        assertFalse(bean.getWebhubToken() == null || bean.getWebhubToken().isEmpty());
        // "-1" is what a refusal returns, so a success must not carry it.
        assertFalse("-1".equals(bean.getWebhubToken()));
    }

    @Test
    public void refusedSecretGivesMinusOne() {
        System.setProperty("lender.server", server.baseUrl());
        GetTokenBean bean = getToken("not-the-secret");
        assertNotNull(bean);
        // LoginActivity, HomeActivity and HomeFragment treat "-1" as no token.
        assertEquals("-1", bean.getWebhubToken());
        // A refused secret must also not come back with the success code.
        assertFalse("000000".equals(bean.code));
    }

    @Test
    public void noServerGivesNull() throws Exception {
        // Binding port 0 and closing the socket at once yields a port that was just free, so the
        // request should find no listener there.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty("lender.server", "http://127.0.0.1:" + port);
        // The test needs the failed request to still reach the listener, with null.
        assertNull(getToken(APP_SECRET));
    }

    /** Calls getToken and runs the main looper until the listener has run. */
    private static GetTokenBean getToken(String secret) {
        WebHubEngin engin = BeanFactory.getImpl(WebHubEngin.class, RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        engin.getToken(APP_ID, secret, recorder);
        // Volley posts its answers to the main looper, which Robolectric runs only when idled.
        // Each pass therefore sleeps 10 ms for the network thread, then runs whatever was posted,
        // until the listener fires or the deadline passes.
        long deadline = System.currentTimeMillis() + 15000;
        while (!recorder.called) {
            assertTrue("no answer reached the listener", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                fail("interrupted");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder.bean;
    }

    /**
     * Keeps "called" apart from "bean", so that a listener called with null ends the wait just as
     * a real answer does.
     */
    private static class Recorder implements Response.Listener<GetTokenBean> {
        boolean called;
        GetTokenBean bean;

        @Override
        public void onResponse(GetTokenBean response) {
            called = true;
            bean = response;
        }
    }
}
